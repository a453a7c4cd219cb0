/*
 * Lists the POI categories the map knows. Each one pairs the kind code used in point data with a
 * filter label string resource. fromString looks up a kind by its code. The other static helpers
 * return all kinds, their codes, or every kind except ATM.
 */
package com.mobile.banking.maps.ui.poi;

import com.mobile.banking.maps.R;

import java.util.ArrayList;
import java.util.List;

public enum PoiKind {

  ATM("BANK_ATM", R.string.map_filter_banks_atms),
  OTHER_ATM("OTHER_ATM", R.string.map_filter_other_banks_atms),
  BANK_BRANCH("BANK_BRANCH", R.string.map_filter_banks_branches);

  private String kind;
  private int kindRes;

  PoiKind(String kind, int kindRes) {
    this.kind = kind;
    this.kindRes = kindRes;
  }

  public String getKind() {
    return kind;
  }

  public int getKindRes() {
    return kindRes;
  }

  public static PoiKind fromString(String kind) {
    PoiKind[] kinds = values();
    for (PoiKind mappedKind : kinds) {
      if (mappedKind.kind.equals(kind)) {
        return mappedKind;
      }
    }
    // Reached when no code matches, including when the input is null.
    return null;
  }

  public static List<String> toListOfStrings(){
    // Codes come out in declaration order: BANK_ATM, OTHER_ATM, BANK_BRANCH.
    List<String> result = new ArrayList<>(values().length);
    PoiKind[] kinds = values();
    for (PoiKind kind : kinds) {
      result.add(kind.getKind());
    }
    return result;
  }

  public static PoiKind[] getAllPoiKinds(){
    return values();
  }

  public static PoiKind[] getPoiKindsWithoutOwnAtm(){
    // Every kind except ATM.
    return new PoiKind[] { OTHER_ATM, BANK_BRANCH };
  }
}
