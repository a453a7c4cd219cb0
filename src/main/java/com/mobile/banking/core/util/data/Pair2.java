/*
 * Holds two values as a serializable pair, compared by value with nulls allowed on either side.
 */
package com.mobile.banking.core.util.data;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair2<A, B> implements Serializable {
    private A first;
    private B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public String toString() {
        return "(" + first + ", " + second + ")";
    }

    public boolean equals(Object obj) {
        // Type arguments are not checked, so any Pair2 with equal parts matches;
        // Intrinsics.areEqual treats two nulls as equal.
        return this == obj ||
                (obj instanceof Pair2 &&
                        Intrinsics.areEqual(this.first, ((Pair2) obj).first) &&
                        Intrinsics.areEqual(this.second, ((Pair2) obj).second));
    }

    public int hashCode() {
        int result = (this.first != null ? this.first.hashCode() : 0);
        // Null parts hash as 0; e.g. first hash 2 and second hash 3 give 31*2+3 = 65.
        result = (31 * result + (this.second != null ? this.second.hashCode() : 0));
        return result;
    }
}
