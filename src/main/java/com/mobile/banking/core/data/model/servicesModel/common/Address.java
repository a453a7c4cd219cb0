/*
 * Postal address that Gson fills from JSON keys, that Android can pass between components as a
 * Parcelable, and that is also marked Serializable. writeToParcel and the Parcel constructor must
 * keep the same field order: zip code, country, city, street, region, then lines. A Parcel carries
 * no field names, so order alone decides where each value lands. The builder passes its values
 * into the object through the public setters.
 */
package com.mobile.banking.core.data.model.servicesModel.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Address implements Parcelable, Serializable {

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("country")
    private String country;

    @SerializedName("city")
    private String city;

    @SerializedName("street")
    private String street;

    @SerializedName("region")
    private String region;

    @SerializedName("lines")
    private List<String> lines;

    /**
     * Used by Android to rebuild an Address from a Parcel and to allocate typed arrays of Address.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public static AddressBuilder builder() {
        return new AddressBuilder();
    }

    /**
     * Collects values for the private constructor; each call to build returns a new Address.
     */
    public static final class AddressBuilder {
        private String zipCode;
        private String country;
        private String city;
        private String street;
        private String region;
        private List<String> lines;

        private AddressBuilder() {
        }


        /**
         * Stores the given list object itself, so later changes to that list show up in the built
         * Address.
         */
        public AddressBuilder lines(final List<String> lines) {
            this.lines = lines;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }

    private Address(final AddressBuilder builder) {
        setZipCode(builder.zipCode);
        setCountry(builder.country);
        setCity(builder.city);
        setStreet(builder.street);
        setRegion(builder.region);
        setLines(builder.lines);
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public List<String> getLines() {
        return lines;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    /**
     * @see Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written values.
        return 0;
    }

    /**
     * @see Parcelable#writeToParcel(Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zipCode);
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.street);
        dest.writeString(this.region);
        // A null list is written as a marker that createStringArrayList reads back as null, so a
        // null lines value survives the round trip.
        dest.writeStringList(this.lines);
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; swapping any two reads
     * would put values into the wrong fields.
     */
    protected Address(Parcel in) {
        this.zipCode = in.readString();
        this.country = in.readString();
        this.city = in.readString();
        this.street = in.readString();
        this.region = in.readString();
        this.lines = in.createStringArrayList();
    }
}
