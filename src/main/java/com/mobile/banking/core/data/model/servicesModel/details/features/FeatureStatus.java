/*
 * Read-only Gson model holding two texts, disabledFeaturesText and moreInfoText. No setters or
 * constructor are declared, so Gson fills the values rather than this code.
 */
package com.mobile.banking.core.data.model.servicesModel.details.features;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeatureStatus implements Serializable {

    @SerializedName("disabledFeaturesText")
    private String disabledFeaturesText;

    @SerializedName("moreInfoText")
    private String moreInfoText;

    public String getDisabledFeaturesText() {
        return disabledFeaturesText;
    }

    public String getMoreInfoText() {
        return moreInfoText;
    }
}
