/*
 * Binds the layout_exchange_success layout. inflate builds the tree detached from parent and
 * passes the root to bind. bind requires ltPodcast, tvComplete, tvDescription and
 * tvExchangeSuccess under that root, checking them in that order. It wraps them with the root
 * ConstraintLayout, or throws a NullPointerException naming the first id that is not found.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ltPodcast;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExchangeSuccess;

  private ExchangeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ltPodcast, @NonNull TextView tvComplete,
      @NonNull TextView tvDescription, @NonNull TextView tvExchangeSuccess) {
    this.rootView = rootView;
    this.ltPodcast = ltPodcast;
    this.tvComplete = tvComplete;
    this.tvDescription = tvDescription;
    this.tvExchangeSuccess = tvExchangeSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent;
    // attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.layout_exchange_success, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ltPodcast;
      LottieAnimationView ltPodcast = rootView.findViewById(id);
      if (ltPodcast == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExchangeSuccess;
      TextView tvExchangeSuccess = rootView.findViewById(id);
      if (tvExchangeSuccess == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The cast then requires the root to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new ExchangeSuccessBinding((ConstraintLayout) rootView, ltPodcast, tvComplete,
          tvDescription, tvExchangeSuccess);
    }
    // Only a break reaches this line, so id holds the failed id. For example, if tvDescription is
    // absent, the message names tvDescription, even when tvExchangeSuccess is absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
