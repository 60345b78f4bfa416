package com.ralleza.api.model;

import com.ralleza.model.LocalizedName;
import com.google.gson.annotations.SerializedName;

/**
 * 📍 Lớp mô hình cho dữ liệu địa điểm
 * Chứa thông tin về địa điểm từ API
 */
public class LocationData {
    // 🌍 Thành phố
    @SerializedName("cities")
    private City2 cities[];

    // 📌 Khu vực
    @SerializedName("areas")
    private Area areas[];

    // 🗺️ Tỉnh/Thành phố
    @SerializedName("provinces")
    private Province provinces[];

    // 🏨 Khách sạn
    @SerializedName("hotels")
    private Hotel hotels[];

    /**
     * ✍️ Thiết lập danh sách khu vực
     */
    public void setAreas(Area areas[]) {
        this.areas = areas;
    }

    /**
     * ✍️ Thiết lập danh sách thành phố
     */
    public void setCities(City2 cities[]) {
        this.cities = cities;
    }

    /**
     * ✍️ Thiết lập danh sách khách sạn
     */
    public void setHotels(Hotel hotels[]) {
        this.hotels = hotels;
    }

    /**
     * ✍️ Thiết lập danh sách tỉnh/thành phố
     */
    public void setProvinces(Province provinces[]) {
        this.provinces = provinces;
    }

    /**
     * 📖 Lấy danh sách thành phố
     * @return Mảng các đối tượng City2 hoặc mảng rỗng nếu cities là null
     */
    public City2[] getCities() {
        // Returns a new empty array when the field is null, so callers can loop without a null
        // check. That empty array is not stored, so a later setCities still decides what comes
        // back.
        return cities == null ? new City2[]{} : cities;
    }

    /**
     * 📖 Lấy danh sách khu vực
     * @return Mảng các đối tượng Area hoặc mảng rỗng nếu areas là null
     */
    public Area[] getAreas() {
        return areas == null ? new Area[]{} : areas;
    }

    /**
     * 📖 Lấy danh sách tỉnh/thành phố
     * @return Mảng các đối tượng Province hoặc mảng rỗng nếu provinces là null
     */
    public Province[] getProvinces() {
        return provinces == null ? new Province[]{} : provinces;
    }

    /**
     * 📖 Lấy danh sách khách sạn
     * @return Mảng các đối tượng Hotel hoặc mảng rỗng nếu hotels là null
     */
    public Hotel[] getHotels() {
        return hotels == null ? new Hotel[]{} : hotels;
    }

    @Override
    public String toString() {
        // Arrays are joined with their default toString, so this prints type and hash, not the
        // elements.
        return "ClassPojo [cities = " + cities + ", areas = " + areas + ", provinces = " + provinces + ", hotels = " + hotels + "]";
    }

    /**
     * 🌍 Lớp mô hình cho thành phố
     */
    public class City2 extends LocalizedName{
        @SerializedName("province_name")
        private String provinceName;
        
        @SerializedName("longitude")
        private String longitude;
        
        @SerializedName("code")
        private String code;
        
        @SerializedName("latitude")
        private String latitude;

        /**
         * 📝 Chuyển đổi đối tượng thành chuỗi
         */
        @Override
        public String toString() {
            return "ClassPojo [id = " + id + ", name_vi = " + nameVi + ", province_name = " + provinceName + ", name = " + name + ", longitude = " + longitude + ", code = " + code + ", latitude = " + latitude + "]";
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNameVi() {
            return nameVi;
        }

        public void setNameVi(String nameVi) {
            this.nameVi = nameVi;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }

    /**
     * 📌 Lớp mô hình cho khu vực
     */
    public class Area extends LocalizedName {
        @SerializedName("province_name")
        private String provinceName;
        
        @SerializedName("province_code")
        private String provinceCode;
        
        /**
         * Unlike the list getters on LocationData, getPoints returns this array as is and may
         * return null.
         */
        @SerializedName("points")
        private String points[];

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPoints(String[] points) {
            this.points = points;
        }

        public String getNameVi() {
            return nameVi;
        }

        public void setNameVi(String nameVi) {
            this.nameVi = nameVi;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String[] getPoints() {
            return points;
        }

        /**
         * 📝 Chuyển đổi đối tượng thành chuỗi
         */
        @Override
        public String toString() {
            // Points prints as an array reference, not its contents.
            return "ClassPojo [id = " + id + ", name_vi = " + nameVi + ", province_name = " + provinceName + ", province_code = " + provinceCode + ", name = " + name + ", points = " + points + "]";
        }
    }

    /**
     * 🗺️ Lớp mô hình cho tỉnh/thành phố
     */
    public class Province extends LocalizedName {
        @SerializedName("longitude")
        private String longitude;
        
        @SerializedName("latitude")
        private String latitude;

        /**
         * 📝 Chuyển đổi đối tượng thành chuỗi
         */
        @Override
        public String toString() {
            return "ClassPojo [id = " + id + ", name_vi = " + nameVi + ", name = " + name + ", longitude = " + longitude + ", latitude = " + latitude + "]";
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNameVi() {
            return nameVi;
        }

        public void setNameVi(String nameVi) {
            this.nameVi = nameVi;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }

    /**
     * 🏨 Lớp mô hình cho khách sạn
     */
    public class Hotel extends LocalizedName {
        /**
         * The field keeps the JSON spelling. The getter and setter use the names getFullAddress
         * and setFullAddress.
         */
        @SerializedName("full_address")
        private String full_address;
        
        @SerializedName("longitude")
        private String longitude;
        
        @SerializedName("latitude")
        private String latitude;

        /**
         * 📝 Chuyển đổi đối tượng thành chuỗi
         */
        @Override
        public String toString() {
            return "ClassPojo [id = " + id + ", name_vi = " + nameVi + ", name = " + name + ", full_address = " + full_address + ", longitude = " + longitude + ", latitude = " + latitude + "]";
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNameVi() {
            return nameVi;
        }

        public void setNameVi(String nameVi) {
            this.nameVi = nameVi;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullAddress() {
            return full_address;
        }

        public void setFullAddress(String full_address) {
            this.full_address = full_address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }
}
