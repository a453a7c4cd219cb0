package com.mobile.banking.offers.ui;

import android.view.View;

import com.mobile.banking.core.util.ext.ViewExtensions;
import com.squareup.picasso.Callback;

// Hides the item's progress indicator once the banner image has loaded or failed.
public final class ImageCallback implements Callback {
   final OffersAdapter.OfferViewHolder holder;

   ImageCallback(OffersAdapter.OfferViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onSuccess() {
      ViewExtensions.gone((View) this.holder.getProgressView());
   }

   @Override
   public void onError(Exception e) {
      ViewExtensions.gone((View) this.holder.getProgressView());
   }
}
