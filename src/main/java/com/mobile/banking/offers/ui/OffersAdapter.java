/*
 * Shows offer banners in a RecyclerView. Each row shows the offer title, loads its banner image
 * with Picasso, and reports taps through a callback that carries the row's marketing content. The
 * adapter keeps the list and listener it is given by reference and holds no other state.
 * OfferViewHolder looks up a row's four views once per inflation. OfferItem pairs a display title
 * and image URI with the content handed back on a tap.
 */
package com.mobile.banking.offers.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent;
import com.mobile.banking.core.util.ext.ViewClicks;
import com.mobile.banking.core.util.views.ProgressView;
import com.mobile.banking.core.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class OffersAdapter extends RecyclerView.Adapter {
   private final Context context;
   private final List<OfferItem> offerItems;
   private final kotlin.jvm.functions.Function1<ContextualMarketingContent, Unit> onClickListener;

   /**
    * Static bridges that let the nested click action reach the private listener and item list.
    */
   public static final kotlin.jvm.functions.Function1 access$getOnClickListener$p(OffersAdapter adapter) {
      return adapter.onClickListener;
   }

   public static final List access$getOfferItems$p(OffersAdapter adapter) {
      return adapter.offerItems;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflation is delegated to createHolder and binding to bindHolder; the cast assumes every
      // holder this adapter sees came from createHolder.
      return (RecyclerView.ViewHolder) this.createHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((OfferViewHolder) holder, position);
   }

   public OffersAdapter(Context context, List<OfferItem> offerList, kotlin.jvm.functions.Function1<? super ContextualMarketingContent, Unit> onClickListener) {
      super();
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(offerList, "offerList");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
      this.context = context;
      this.offerItems = offerList;
      this.onClickListener = (kotlin.jvm.functions.Function1<ContextualMarketingContent, Unit>) onClickListener;
   }

   public OfferViewHolder createHolder(ViewGroup parent, int viewType) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
      // passed so the row's layout params are resolved against it.
      View view = LayoutInflater.from(this.context).inflate(R.layout.offer_item, parent, false);
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new OfferViewHolder(view);
   }

   @Override
   public int getItemCount() {
      // One row per item; an empty list shows no rows.
      return this.offerItems.size();
   }

   public void bindHolder(OfferViewHolder holder, int position) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
      holder.getTitleView().setText((CharSequence) this.offerItems.get(position).getTitle());
      // Forwards the tapped offer's content to the click listener.
      final class ItemClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         @Override
         public Object invoke() {
            this.handleClick();
            return Unit.INSTANCE;
         }

         public final void handleClick() {
            // Reads the item at tap time, using the position captured when the row was bound; a
            // recycled row gets a new action from its next bind.
            OffersAdapter.access$getOnClickListener$p(OffersAdapter.this).invoke(((OfferItem) OffersAdapter.access$getOfferItems$p(OffersAdapter.this).get(position)).getContextualMarketingContent());
         }

         ItemClickAction() {
            super(0);
         }
      }
      // Replaces any listener set by an earlier bind of this recycled row.
      ViewClicks.setBlockingClickListener((View) holder.getContainerView(), (kotlin.jvm.functions.Function0) new ItemClickAction());
      // The silver placeholder fills the image view until Picasso finishes. ImageCallback then
      // hides the progress view on success and on failure alike, so a failed load does not leave
      // the indicator showing.
      Picasso.get().load(this.offerItems.get(position).getImageUrl()).placeholder((Drawable) new ColorDrawable(this.silverColor(holder))).into(holder.getImageView(), (Callback) new ImageCallback(holder));
   }

   private final int silverColor(OfferViewHolder holder) {
      // Resolved from the row's own context on every bind rather than cached.
      return ContextCompat.getColor(holder.getContainerView().getContext(), R.color.silver);
   }

   /**
    * Looks up its views once when created, so binding does no findViewById calls; each lookup
    * throws if the offer_item layout lacks that id.
    */
   public static final class OfferViewHolder extends RecyclerView.ViewHolder {
      private final TextView titleView;
      private final ImageView imageView;
      private final MaterialRippleLayout containerView;
      private final ProgressView progressView;

      public OfferViewHolder(View itemView) {
         super(itemView);
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemView, "itemView");
         TextView title = (TextView) itemView.findViewById(R.id.title);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "itemView.title");
         this.titleView = title;
         ImageView imageBanner = (ImageView) itemView.findViewById(R.id.imageBanner);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageBanner, "itemView.imageBanner");
         this.imageView = imageBanner;
         MaterialRippleLayout container = (MaterialRippleLayout) itemView.findViewById(R.id.containerView);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(container, "itemView.containerView");
         this.containerView = container;
         ProgressView progress = (ProgressView) itemView.findViewById(R.id.progressView);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progress, "itemView.progressView");
         this.progressView = progress;
      }

      public final TextView getTitleView() {
         return this.titleView;
      }

      public final ImageView getImageView() {
         return this.imageView;
      }

      public final MaterialRippleLayout getContainerView() {
         return this.containerView;
      }

      public final ProgressView getProgressView() {
         return this.progressView;
      }
   }

   /**
    * Immutable row model. The constructor rejects null for all three fields, and equality and
    * hashing cover all three.
    */
   public static final class OfferItem {
      private final String title;
      private final Uri imageUrl;
      private final ContextualMarketingContent contextualMarketingContent;

      public OfferItem(String title, Uri imageUrl, ContextualMarketingContent contextualMarketingContent) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(title, "title");
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(contextualMarketingContent, "contextualMarketingContent");
         this.title = title;
         this.imageUrl = imageUrl;
         this.contextualMarketingContent = contextualMarketingContent;
      }

      public final String getTitle() {
         return this.title;
      }

      public final Uri getImageUrl() {
         return this.imageUrl;
      }

      public final ContextualMarketingContent getContextualMarketingContent() {
         return this.contextualMarketingContent;
      }

      @Override
      public boolean equals(Object other) {
         // The same instance is equal at once; otherwise the other object must be an OfferItem
         // with equal title, image URI and content.
         if (this != other) {
            if (other instanceof OfferItem) {
               OfferItem item = (OfferItem) other;
               if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.title, (Object) item.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.imageUrl, item.imageUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.contextualMarketingContent, item.contextualMarketingContent)) {
                  return true;
               }
            }

            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         String title = this.title;
         // Folds the three field hashes with multiplier 31: hashes 1, 2 and 3 give (1*31 + 2)*31 +
         // 3 = 1026. The constructor checks keep the null branches from being taken.
         int result = (title != null ? title.hashCode() : 0) * 31;
         Uri imageUrl = this.imageUrl;
         int result1 = (result + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
         ContextualMarketingContent content = this.contextualMarketingContent;
         return result1 + (content != null ? content.hashCode() : 0);
      }

      @Override
      public String toString() {
         return "OfferItem(title=" + this.title + ", imageUrl=" + this.imageUrl + ", contextualMarketingContent=" + this.contextualMarketingContent + ")";
      }
   }
}
