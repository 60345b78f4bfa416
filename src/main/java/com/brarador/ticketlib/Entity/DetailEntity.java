/*
 * Describes one row of a searchable list: a name and value plus a description, icon ids, a date,
 * attached DataItemEntity items, nested DetailEntity lists, sizes, flags and several Enums values,
 * all as public Gson-mapped fields. The only constructor in code is private, so rows are created
 * through the nested builder, whose constructor takes the name and whose chained setters each
 * return the same builder. build() passes the builder to that constructor, which carries its
 * fields across. Equality and the search text both rest on name and value, the search text through
 * the ISearchModel override.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.Builder;

import java.util.ArrayList;
import java.util.Date;

public class DetailEntity extends ISearchModel
{

    @SerializedName("isExpander")
    public boolean isExpander;

    @SerializedName("isGoneCheck")
    public boolean isGoneCheck;

    /**
     * Nested rows of the same type; the builder hands over its list reference, so the entity and
     * anyone else holding that list see the same contents.
     */
    @SerializedName("lists")
    public ArrayList<DetailEntity> lists;

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    @SerializedName("desc")
    public String desc;

    @SerializedName("icLeft")
    public int icLeft;

    @SerializedName("icRight")
    public int icRight;

    @SerializedName("date")
    public Date date;

    @SerializedName("item")
    public ArrayList<DataItemEntity> item;

    @SerializedName("isCheck")
    public boolean isCheck;

    @SerializedName("sizeRight")
    public int sizeRight;

    @SerializedName("sizeLeft")
    public int sizeLeft;

    @SerializedName("typeRecycle")
    public Enums.TYPERECYCLE typeRecycle;

    @SerializedName("condition")
    public Enums.Coditions condition;

    @SerializedName("preferClassify")
    public String preferClassify;

    @SerializedName("preferAirline")
    public String preferAirline;

    /**
     * templateType is an int whose only default is 0; nothing here checks its range.
     */
    @SerializedName("templateType")
    public int templateType;

    @SerializedName("time")
    public String time;

    @SerializedName("menu")
    public Enums.MENUS menu;

    /**
     * Compares only name and value. Throws NullPointerException if this object's name is null; a
     * null value matches only a null value. Builder rows always have a non-null name.
     * hashCode is not overridden to match.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DetailEntity)) return false;
        DetailEntity detailEntity = (DetailEntity) obj;
        return (name.equals(detailEntity.name) && (value == null ? detailEntity.value == null : value.equals(detailEntity.value)));
    }

    @Override
    public String getStringForSearching()
    {
        // Plain concatenation with no separator, and a null value is appended as the text "null":
        // name "A" with a null value gives "Anull", while name "ab" with value "c" and name "a"
        // with value "bc" both give "abc".
        return name + value;
    }

    /**
     * Copies every builder field.
     */
    private DetailEntity(builder builder) {
        // The target fields are public, so anything set here can still be changed after build().
        name = builder.name;
        isGoneCheck = builder.isGoneCheck;
        value = builder.value;
        desc = builder.desc;
        icLeft = builder.icLeft;
        icRight = builder.icRight;
        date = builder.date;
        item = builder.item;
        isCheck = builder.isCheck;
        sizeRight = builder.sizeRight;
        sizeLeft = builder.sizeLeft;
        typeRecycle = builder.typeRecycle;
        condition = builder.condition;
        preferAirline = builder.preferAirline;
        preferClassify = builder.preferClassify;
        templateType = builder.templateType;
        time = builder.time;
        isExpander = builder.isExpander;
        menu = builder.menu;
        lists = builder.lists;

    }



    public static class builder implements Builder {
        /**
         * name is final: the builder constructor fixes it, and it has no chained setter.
         */
        @SerializedName("name")
        private final String name;


        @SerializedName("isExpander")
        private boolean isExpander;

        @SerializedName("isGoneCheck")
        private boolean isGoneCheck;


        @SerializedName("value")
        private String value;

        @SerializedName("lists")
        private ArrayList<DetailEntity> lists;

        /**
         * Defaults that apply when a setter is not called: desc becomes an empty string, icLeft
         * and icRight -1, isCheck false and typeRecycle body; every other field stays null, 0 or
         * false.
         */
        @SerializedName("desc")
        private String desc = "";

        @SerializedName("icLeft")
        private int icLeft = -1;

        @SerializedName("icRight")
        private int icRight = -1;

        @SerializedName("date")
        private Date date;

        @SerializedName("item")
        private ArrayList<DataItemEntity> item;

        @SerializedName("isCheck")
        private boolean isCheck = false;

        @SerializedName("sizeRight")
        private int sizeRight;

        @SerializedName("sizeLeft")
        private int sizeLeft;

        @SerializedName("typeRecycle")
        private Enums.TYPERECYCLE typeRecycle = Enums.TYPERECYCLE.body;


        @SerializedName("condition")
        private Enums.Coditions condition;

        @SerializedName("preferClassify")
        private String preferClassify;

        @SerializedName("preferAirline")
        private String preferAirline;

        @SerializedName("templateType")
        private int templateType;

        @SerializedName("time")
        private String time;

        @SerializedName("menu")
        private Enums.MENUS menu;

        /**
         * When Utils_String.isNullOrEmpty returns true, name is stored as an empty string;
         * otherwise the given text is kept unchanged, with no trimming.
         */
        public builder(String name) {
            if(Utils_String.isNullOrEmpty(name))
                this.name = "";
            else
                this.name = name;
        }


        public  builder condition(Enums.Coditions condition)
        {
            this.condition = condition;
            return this;
        }

        /**
         * The Date object is kept by reference, so mutating it later also changes the date of the
         * rows already built.
         */
        public builder date(Date date)
        {
            this.date = date;
            return this;
        }

        public builder desc(String desc)
        {
            this.desc = desc;
            return this;
        }


        public builder icLeft(int icLeft)
        {
            this.icLeft = icLeft;
            return this;
        }

        public builder icRight(int icRight)
        {
            this.icRight = icRight;
            return this;
        }

        public builder isCheck(boolean isCheck)
        {
            this.isCheck = isCheck;
            return this;
        }



        public builder preferAirline(String preferAirline)
        {
            this.preferAirline = preferAirline;
            return this;
        }

        public builder preferClassify(String preferClassify)
        {
            this.preferClassify = preferClassify;
            return this;
        }

        /**
         * setExpander and setIsGoneCheck follow the chaining style despite the set prefix; both
         * flags default to false.
         */
        public builder setExpander(boolean expander) {
            isExpander = expander;
            return this;
        }

        public builder setIsGoneCheck(boolean isGoneCheck) {
            this.isGoneCheck = isGoneCheck;
            return this;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show in every
         * DetailEntity built from this builder.
         */
        public builder setLists(ArrayList<DetailEntity> lists) {
            this.lists = lists;
            return this;
        }

        public builder setMenu(Enums.MENUS menu) {
            this.menu = menu;
            return this;
        }

        public builder setTemplateType(int templateType) {
            this.templateType = templateType;
            return this;
        }

        public builder setTime(String time) {
            this.time = time;
            return this;
        }

        public builder sizeLeft(int sizeLeft)
        {
            this.sizeLeft = sizeLeft;
            return this;
        }

        public builder sizeRight(int sizeRight)
        {
            this.sizeRight = sizeRight;
            return this;
        }

        public builder typeRecycle(Enums.TYPERECYCLE typeRecycle)
        {
            this.typeRecycle = typeRecycle;
            return this;
        }

        public builder value(String value)
        {
            this.value = value;
            return this;
        }



        /**
         * Each call creates a new DetailEntity from the builder's current state, so one builder
         * can yield several rows; those rows share any list or Date references the builder holds.
         */
        @Override
        public DetailEntity build() {


            return new DetailEntity(this);
        }

    }


}
