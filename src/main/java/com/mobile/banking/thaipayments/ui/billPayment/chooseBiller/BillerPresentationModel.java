/*
 * Holds one biller as shown in the picker: an id, a name, an optional other-language name, a
 * category name and a code pair. ChooseBillerViewModel builds these from the catalog. The adapter
 * reads them to fill rows, and the search matcher reads them to filter. Equality and hashing cover
 * all five fields, which the adapter's indexOf lookup depends on.
 */
package com.mobile.banking.thaipayments.ui.billPayment.chooseBiller;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class BillerPresentationModel {
    private final String billerId;
    private final String name;
    /**
     * The first value is the text shown and searched. The second value is only present for
     * account-type codes.
     */
    private final Pair<String, String> code;
    private final String otherLanguageName;
    private final String categoryName;

    /**
     * Rejects null id, name, categoryName and code through Kotlin's parameter checks;
     * otherLanguageName is the only field that may be null.
     */
    public BillerPresentationModel(final String id, final String name, final String otherLanguageName, final String categoryName,
                                   final Pair<String, String> code) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(categoryName, "categoryName");
        Intrinsics.checkParameterIsNotNull(code, "code");
        this.billerId = id;
        this.name = name;
        this.otherLanguageName = otherLanguageName;
        this.categoryName = categoryName;
        this.code = code;
    }

    public final String getId() {
        return this.billerId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOtherLanguageName() {
        return this.otherLanguageName;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final Pair<String, String> getCode() {
        return this.code;
    }

    // True when the code carries a second (raw) value next to the displayed one
    public final boolean hasSecondaryCode() {
        return this.code.getSecond() != null;
    }

    @Override
    public boolean equals(final Object o) {
        if(this != o) {
            if(o instanceof BillerPresentationModel) {
                final BillerPresentationModel other = (BillerPresentationModel)o;
                // Compares all five fields with Kotlin's null-safe areEqual, so two models with
                // the same id but different names are not equal.
                if(Intrinsics.areEqual((Object) this.billerId, (Object) other.billerId) && Intrinsics.areEqual((Object) this.name, (Object) other.name) && Intrinsics.areEqual((Object) this.otherLanguageName, (Object) other.otherLanguageName) && Intrinsics.areEqual((Object) this.categoryName, (Object) other.categoryName) && Intrinsics.areEqual(this.code, other.code)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        final String id = this.billerId;
        // Folds the fields in order as ((((id·31 + name)·31 + other)·31 + category)·31 + code),
        // and a null field adds 0; for example, with only id hashing to 1 and the rest to 0, the
        // result is 1·31⁴ = 923521.
        int result = id != null?id.hashCode():0;
        result *= 31;
        final String billerName = this.name;
        result = (result + (billerName != null?billerName.hashCode():0)) * 31;
        final String otherName = this.otherLanguageName;
        result = (result + (otherName != null?otherName.hashCode():0)) * 31;
        final String category = this.categoryName;
        result = (result + (category != null?category.hashCode():0)) * 31;
        final Pair<String, String> billerCode = this.code;
        return result + (billerCode != null?billerCode.hashCode():0);
    }

    @Override
    public String toString() {
        return "BillerPresentationModel(id=" + this.billerId + ", name=" + this.name + ", otherLanguageName=" + this.otherLanguageName + ", categoryName=" + this.categoryName + ", code=" + this.code + ")";
    }
}
