/*
 * Holds a company's name and account as an immutable value that is compared field by field, so two
 * instances with the same strings are equal and hash alike.
 */
package com.mobile.banking.core.ui.accounts.operations.details;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyData {
  private final String name;
  private final String account;

  public CompanyData(
          @NonNull String name,
          @NonNull String account

  ) {
    this.name = name;
    this.account = account;
  }

  public String getName() {
    return name;
  }

  public String getAccount() {
    return account;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;

    if (!(o instanceof CompanyData)) return false;

    CompanyData that = (CompanyData) o;
    // Intrinsics.areEqual treats two nulls as equal, which matches hashCode using 0 for a null
    // field.
    return Intrinsics.areEqual(name, that.name) &&
            Intrinsics.areEqual(account, that.account);
  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    // The result is 31 times the name hash plus the account hash, and it is 0 when both fields are
    // null.
    result = 31 * result + (account != null ? account.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CompanyData(" +
            "name=" + name +
            ", account=" + account +
            ")";
  }
}
