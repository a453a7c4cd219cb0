/*
 * Carries the account filter choices: the chosen groups, a search term and a show-all flag. It
 * moves them through a Parcel. Instances come either from the Builder or from CREATOR. The
 * Builder's showAll also starts at true, so a flag that is never set stays true.
 */
package com.mobile.banking.core.ui.filter.accounts.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AccountFilterParams implements Parcelable {
    private ArrayList<ItemGroup> groups;
    private String searchTerm;
    private boolean showAll = true;

    public static final Creator<AccountFilterParams> CREATOR = new Creator<AccountFilterParams>() {
        @Override
        public AccountFilterParams createFromParcel(Parcel in) {
            return new AccountFilterParams(in);
        }

        @Override
        public AccountFilterParams[] newArray(int size) {
            return new AccountFilterParams[size];
        }
    };

    /**
     * Takes the builder's list reference as it is. If groups was never called on the builder, the
     * list stays null.
     */
    private AccountFilterParams(Builder builder) {
        this.groups = builder.groups;
        this.searchTerm = builder.searchTerm;
        this.showAll = builder.showAll;
    }

    public ArrayList<ItemGroup> getGroups() {
        return groups;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "AccountFilterParams{" +
                "groups=" + groups +
                ", searchTerm='" + searchTerm + '\'' +
                '}';
    }

    public boolean isShowAll() {
        return showAll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor: groups, then showAll as one byte,
        // then searchTerm. A null groups list comes back as null.
        parcel.writeTypedList(groups);
        parcel.writeByte((byte) (showAll ? 1 : 0));
        parcel.writeString(searchTerm);
    }

    protected AccountFilterParams(Parcel in) {
        groups = in.createTypedArrayList(ItemGroup.CREATOR);
        // Any nonzero byte reads back as true.
        showAll = in.readByte() != 0;
        searchTerm = in.readString();
    }

    public static final class Builder {
        private ArrayList<ItemGroup> groups;
        private String searchTerm;
        private boolean showAll = true;

        private Builder() {
        }

        public Builder groups(ArrayList<ItemGroup> groups) {
            // Keeps the caller's list itself, not a copy.
            this.groups = groups;
            return this;
        }

        public Builder showAll(boolean showAll) {
            this.showAll = showAll;
            return this;
        }

        public Builder searchTerm(String searchTerm) {
            this.searchTerm = searchTerm;
            return this;
        }

        public AccountFilterParams build() {
            return new AccountFilterParams(this);
        }
    }
}
