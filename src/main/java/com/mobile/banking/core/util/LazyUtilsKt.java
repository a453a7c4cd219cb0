package com.mobile.banking.core.util;

import b.g_2;

public final class LazyUtilsKt {

  public static final <T> b.b_2<T> lazyNone(b.c.a.a_2<? extends T> initializer) {
    b.c.b.j.b(initializer, "initializer");
    return b.c_2.a(g_2.NONE, initializer);
  }
}
