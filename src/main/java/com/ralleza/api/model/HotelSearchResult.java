package com.ralleza.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 🔍 Model cho kết quả tìm kiếm khách sạn
 * Chứa danh sách khách sạn và thông tin phân trang
 */
public class HotelSearchResult {
    // 📊 Thông tin phân trang
    @SerializedName("total")
    public String total;           // 🔢 Tổng số kết quả
    
    @SerializedName("total_pages")
    public String totalPages;      // 📑 Tổng số trang
    
    @SerializedName("page")
    public String page;            // 📄 Trang hiện tại
    
    @SerializedName("limit")
    public String limit;           // 📊 Số kết quả mỗi trang
    
    /**
     * Set to "20" when the object is built. Gson replaces it only if the JSON carries request_id,
     * so a response without it still reads "20".
     */
    @SerializedName("request_id")
    public String requestId = "20"; // 🆔 ID request

    // 📋 Dữ liệu bổ sung
    @SerializedName("ext_data")
    public SearchFilters extData = new SearchFilters(); // 🔍 Dữ liệu bộ lọc tìm kiếm
    
    /**
     * Starts as an empty list, so a response with no hotels array leaves this empty instead of
     * null. An explicit JSON null would still set it to null.
     */
    @SerializedName("hotels")
    public ArrayList<HotelItem> hotels = new ArrayList<>(); // 🏨 Danh sách khách sạn

    /**
     * 🔍 Model cho bộ lọc tìm kiếm
     * Chứa thông tin về các bộ lọc có sẵn
     */
    public class SearchFilters {
        // 📍 Vị trí mặc định
        @SerializedName("default_location")
        public String defaultLocation; // 🌍 Vị trí mặc định

        // 💰 Khoảng giá tối thiểu và tối đa
        @SerializedName("min_price_all")
        public String minPriceAll;    // 💵 Giá tối thiểu
        
        @SerializedName("max_price_all")
        public String maxPriceAll;    // 💵 Giá tối đa

        // 📊 Số lượng khách sạn theo sao
        @SerializedName("count_by_star")
        public StarCounts starCounts; // ⭐ Số lượng khách sạn theo số sao

        // 📍 Số lượng khách sạn theo khu vực
        @SerializedName("count_by_area")
        public LinkedTreeMap<String, AreaCount> areaCounts = new LinkedTreeMap<>(); // 🏙️ Số lượng khách sạn theo khu vực

        // 💰 Số lượng khách sạn theo khoảng giá
        @SerializedName("count_by_price_range")
        public PriceRangeCounts priceRangeCounts = new PriceRangeCounts(); // 💵 Số lượng khách sạn theo khoảng giá

        // 🎯 Số lượng khách sạn theo loại
        @SerializedName("count_by_type")
        public HotelTypeCounts typeCounts = new HotelTypeCounts(); // 🏨 Số lượng khách sạn theo loại

        // 🏙️ Số lượng khách sạn theo thành phố
        @SerializedName("count_by_cities")
        public LinkedTreeMap<String, CityCount> cityCounts = new LinkedTreeMap<>(); // 🌃 Số lượng khách sạn theo thành phố

        // 🎁 Số lượng khách sạn theo tiện ích
        @SerializedName("count_by_facilities")
        public LinkedTreeMap<String, FacilityCount> facilityCounts = new LinkedTreeMap<>(); // 🎯 Số lượng khách sạn theo tiện ích

        /**
         * 📊 Lấy danh sách khu vực đã sắp xếp
         */
        public List<AreaCount> getSortedAreas() {
            // The loop writes each map key into its value's key field, so the map keys become part
            // of the returned objects. The list is rebuilt on every call, but the AreaCount
            // objects are the same instances held in areaCounts, so a caller that flips checked
            // changes the map's entries too.
            ArrayList<AreaCount> list = new ArrayList<>();
            Iterator<Map.Entry<String, AreaCount>> it = areaCounts.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, AreaCount> pairs = it.next();
                AreaCount ct = pairs.getValue();
                ct.key = pairs.getKey();
                list.add(ct);
            }
            // Sorts by the key as a whole number, not as text. For example, keys "2", "10" and "1"
            // come out as 1, 2, 10, where a plain string sort would give 1, 10, 2. A key that is
            // not a plain integer makes Integer.parseInt throw NumberFormatException out of the
            // sort.
            Collections.sort(list, new Comparator<AreaCount>() {
                @Override
                public int compare(AreaCount obj1, AreaCount obj2) {
                    // Each comparison parses both keys again. Equal numbers return 0, so "7" and
                    // "07" tie, and Collections.sort keeps such ties in map order.
                    if (Integer.parseInt(obj1.key) > Integer.parseInt(obj2.key)) {
                        return 1;
                    } else if (Integer.parseInt(obj1.key) < Integer.parseInt(obj2.key)) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            return list;
        }

        /**
         * 📊 Lấy danh sách tiện ích đã sắp xếp
         */
        public List<FacilityCount> getSortedFacilities() {
            // Same shape as getSortedAreas, for facilityCounts: it copies each key into its
            // FacilityCount, then sorts by that key read as an int. The returned entries are the
            // map's own FacilityCount objects.
            ArrayList<FacilityCount> list = new ArrayList<>();
            Iterator<Map.Entry<String, FacilityCount>> it = facilityCounts.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, FacilityCount> pairs = it.next();
                FacilityCount ct = pairs.getValue();
                ct.key = pairs.getKey();
                list.add(ct);
            }
            Collections.sort(list, new Comparator<FacilityCount>() {
                @Override
                public int compare(FacilityCount obj1, FacilityCount obj2) {
                    // A non-numeric facility key makes Integer.parseInt throw here, and the sort
                    // then fails as a whole rather than skipping that entry.
                    if (Integer.parseInt(obj1.key) > Integer.parseInt(obj2.key)) {
                        return 1;
                    } else if (Integer.parseInt(obj1.key) < Integer.parseInt(obj2.key)) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            return list;
        }

        /**
         * 📊 Lấy danh sách thành phố đã sắp xếp
         */
        public List<CityCount> getSortedCities() {
            // Same shape again, for cityCounts. An empty map gives an empty list, and nothing is
            // parsed.
            ArrayList<CityCount> list = new ArrayList<>();
            Iterator<Map.Entry<String, CityCount>> it = cityCounts.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, CityCount> pairs = it.next();
                CityCount ct = pairs.getValue();
                ct.key = pairs.getKey();
                list.add(ct);
            }
            Collections.sort(list, new Comparator<CityCount>() {
                @Override
                public int compare(CityCount obj1, CityCount obj2) {
                    // City keys have to parse as int for the sort to finish. The numeric id field
                    // plays no part in the order.
                    if (Integer.parseInt(obj1.key) > Integer.parseInt(obj2.key)) {
                        return 1;
                    } else if (Integer.parseInt(obj1.key) < Integer.parseInt(obj2.key)) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            return list;
        }
    }

    /**
     * 🔍 Model cho số lượng khách sạn theo số sao
     */
    public class StarCounts {
        @SerializedName("five_star")
        public String fiveStar;   // ⭐⭐⭐⭐⭐ Số lượng khách sạn 5 sao
        
        @SerializedName("four_star")
        public String fourStar;   // ⭐⭐⭐⭐ Số lượng khách sạn 4 sao
        
        @SerializedName("three_star")
        public String threeStar;  // ⭐⭐⭐ Số lượng khách sạn 3 sao
        
        @SerializedName("no_star")
        public String noStar;     // ☆ Số lượng khách sạn không có sao
        
        @SerializedName("two_star")
        public String twoStar;    // ⭐⭐ Số lượng khách sạn 2 sao
        
        @SerializedName("one_star")
        public String oneStar;    // ⭐ Số lượng khách sạn 1 sao
    }

    /**
     * 🔍 Model cho số lượng khách sạn theo khoảng giá
     */
    public class PriceRangeCounts {
        @SerializedName("below_500k")
        public String below500k;  // 💵 Số lượng khách sạn dưới 500,000đ
        
        @SerializedName("from_500k_to_1m")
        public String from500kTo1m; // 💵 Số lượng khách sạn từ 500,000đ đến 1,000,000đ
        
        @SerializedName("from_1m_to_2m")
        public String from1mTo2m; // 💵 Số lượng khách sạn từ 1,000,000đ đến 2,000,000đ
        
        @SerializedName("from_2m_to_5m")
        public String from2mTo5m; // 💵 Số lượng khách sạn từ 2,000,000đ đến 5,000,000đ
        
        @SerializedName("more_than_5m")
        public String moreThan5m; // 💵 Số lượng khách sạn trên 5,000,000đ
    }

    /**
     * 🔍 Model cho số lượng khách sạn theo khu vực
     */
    public class AreaCount {
        @SerializedName("name")
        public String name;       // 📝 Tên khu vực
        
        @SerializedName("count")
        public int count;         // 🔢 Số lượng khách sạn
        
        @SerializedName("id")
        public int id;            // 🆔 ID khu vực
        
        /**
         * Filled from the map key by the getSorted methods, which overwrite whatever JSON value
         * "key" held.
         */
        @SerializedName("key")
        public String key;        // 🔑 Khóa
        
        @SerializedName("checked")
        public boolean checked;   // ✅ Đã chọn
    }

    /**
     * 🔍 Model cho số lượng khách sạn theo thành phố
     */
    public class CityCount {
        @SerializedName("name")
        public String name;       // 📝 Tên thành phố
        
        @SerializedName("count")
        public int count;         // 🔢 Số lượng khách sạn
        
        @SerializedName("id")
        public int id;            // 🆔 ID thành phố
        
        @SerializedName("province_code")
        public String provinceCode; // 🌍 Mã tỉnh/thành phố
        
        @SerializedName("code")
        public String code;       // 🔢 Mã thành phố
        
        @SerializedName("key")
        public String key;        // 🔑 Khóa
        
        @SerializedName("checked")
        public boolean checked;   // ✅ Đã chọn
    }

    /**
     * 🔍 Model cho số lượng khách sạn theo loại
     */
    public class HotelTypeCounts {
        @SerializedName("hotel")
        public HotelCount hotel;  // 🏨 Số lượng khách sạn
    }

    /**
     * 🔍 Model cho số lượng khách sạn
     */
    public class HotelCount {
        @SerializedName("count")
        public String count;      // 🔢 Số lượng khách sạn
        
        @SerializedName("type")
        public String type;       // 🏨 Loại khách sạn
    }

    /**
     * 🔍 Model cho số lượng khách sạn theo tiện ích
     */
    public class FacilityCount {
        @SerializedName("name")
        public String name;       // 📝 Tên tiện ích
        
        @SerializedName("count")
        public int count;         // 🔢 Số lượng khách sạn
        
        @SerializedName("id")
        public int id;            // 🆔 ID tiện ích
        
        @SerializedName("key")
        public String key;        // 🔑 Khóa
        
        @SerializedName("checked")
        public boolean checked;   // ✅ Đã chọn
        
        @SerializedName("name_vi")
        public String nameVi;     // 🇻🇳 Tên tiếng Việt
        
        @SerializedName("seo_code")
        public String seoCode;    // 🔍 Mã SEO
    }

    /**
     * 🏨 Model cho nhóm tiện ích khách sạn
     */
    public class HotelFacilityGroup {
        @SerializedName("group_name")
        public String groupName;  // 📝 Tên nhóm tiện ích
        
        @SerializedName("group_order")
        public String groupOrder; // 🔢 Thứ tự nhóm
        
        @SerializedName("group_name_en")
        public String groupNameEn; // 🇬🇧 Tên nhóm tiếng Anh
        
        @SerializedName("id")
        public String id;         // 🆔 ID nhóm
        
        @SerializedName("key")
        public String key;        // 🔑 Khóa
    }

    /**
     * 🏨 Model cho khách sạn
     */
    public class HotelItem {
        // 🆔 ID khách sạn
        @SerializedName("id")
        public String id;
        
        // 📝 Tên khách sạn
        @SerializedName("name")
        public String name;
        
        @SerializedName("name_vi")
        public String nameVi;
        
        // 🖼️ Hình ảnh đại diện
        @SerializedName("thumb_image")
        public String thumbImage;
        
        // 📍 Địa chỉ đầy đủ
        @SerializedName("full_address")
        public String fullAddress;
        
        // 🆔 ID tỉnh/thành phố
        @SerializedName("province_id")
        public String provinceId;
        
        // 🏨 Loại khách sạn
        @SerializedName("type")
        public String type;
        
        // ⭐ Đánh giá sao
        @SerializedName("star_rate")
        public String starRate;
        
        // 🚌 Đưa đón miễn phí
        @SerializedName("free_shuttle")
        public String freeShuttle;
        
        // 🗺️ Khoảng cách đến trung tâm
        @SerializedName("downtown_distance")
        public String downtownDistance;
        
        // 🗺️ Vị trí
        @SerializedName("location")
        public GeoLocation location;

        // 📝 Điểm đánh giá
        @SerializedName("review_point")
        public String reviewPoint;
        
        // 👥 Số lượng đánh giá
        @SerializedName("count_reviews")
        public String countReviews;
        
        // 🏨 Nhóm tiện ích
        @SerializedName("groupFacilities")
        public HotelFacilityGroup[] groupFacilities;
        
        // 🏨 Số phòng còn lại
        @SerializedName("rooms_available")
        public String roomsAvailable;

        // 💵 Giá tối thiểu
        @SerializedName("min_price")
        public String minPrice;
        
        // 💵 Giá
        @SerializedName("price")
        public String price;
        
        // 🔢 Số đêm
        @SerializedName("nights")
        public String nights;
        
        // 📅 Ngày nhận phòng
        @SerializedName("checkin_date")
        public String checkInDate;
        
        // 💵 Giá mỗi đêm
        @SerializedName("price_one_night")
        public String priceOneNight;
        
        // 💰 Giá cuối cùng mỗi đêm
        @SerializedName("final_price_one_night")
        public String finalPriceOneNight;
        
        // 🔑 Khóa lịch sử
        @SerializedName("keyHistoryBusiness")
        public String keyHistoryBusiness;

        // 🎁 Khuyến mãi
        @SerializedName("promotion")
        public String promotion;

        // 👁️ Đã xem gần đây
        @SerializedName("isViewRecent")
        public boolean isViewRecent;
        
        // 📍 Đã thêm vào bản đồ
        @SerializedName("isAddedInToMap")
        public boolean isAddedInToMap;
        
        // 📱 Trạng thái bật
        @SerializedName("enable")
        public String enable;
    }

    /**
     * 🏨 Model cho vị trí khách sạn
     */
    public class GeoLocation {
        @SerializedName("lon")
        public String longitude;  // 🗺️ Kinh độ
        
        @SerializedName("lat")
        public String latitude;   // 🗺️ Vĩ độ
    }
}
