/*
 * Supplies PostPageHolder through get() and create(); the shared factory from getInstance builds a
 * new holder each call.
 */
package com.mobile.banking.core.util;

public final class PostPageHolderFactory implements dagger.a.c_2 {
  private static final PostPageHolderFactory INSTANCE = new PostPageHolderFactory();

  @Override
  public Object get() {
    return create();
  }

  public PostPageHolder create() {
    return new PostPageHolder();
  }

  public static PostPageHolderFactory getInstance() {
    return INSTANCE;
  }
}
