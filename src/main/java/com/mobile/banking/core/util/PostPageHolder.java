/*
 * Singleton holding an OperationsFilter page; clearPage resets it to null.
 */
package com.mobile.banking.core.util;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.OperationsRequest.OperationsFilter;

@Singleton
public class PostPageHolder {

  private OperationsFilter page;

  // Satisfy Dagger
  @Inject
  public PostPageHolder() {
  }

  public void clearPage() {
    page = null;
  }

}
