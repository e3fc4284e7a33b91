package io.belvinor.android.podcast.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;
import io.belvinor.android.podcast.app.pay.gift.common.GiftCardView;

/**
 * Typed references to the views of activity_gift_receive. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class GiftReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftCardView giftCard;

  private GiftReceiveBinding(@NonNull ConstraintLayout rootView, @NonNull GiftCardView giftCard) {
    this.rootView = rootView;
    this.giftCard = giftCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gift_receive, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftReceiveBinding bind(@NonNull View rootView) {
    int id = R.id.giftCard;
    GiftCardView giftCard = rootView.findViewById(id);
    if (giftCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new GiftReceiveBinding((ConstraintLayout) rootView, giftCard);
  }
}
