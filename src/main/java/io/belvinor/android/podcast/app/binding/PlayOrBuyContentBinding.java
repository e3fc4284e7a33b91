package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

/**
 * Typed references to the views of layout_play_or_buy_content. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class PlayOrBuyContentBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final PlayPauseBinding layCtrl;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final ImageView ivLocked;

  private PlayOrBuyContentBinding(@NonNull ViewGroup rootView, @NonNull PlayPauseBinding layCtrl, @NonNull TextView tvBuy, @NonNull ImageView ivLocked) {
    this.rootView = rootView;
    this.layCtrl = layCtrl;
    this.tvBuy = tvBuy;
    this.ivLocked = ivLocked;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayOrBuyContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.layout_play_or_buy_content, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayOrBuyContentBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.layCtrl;
      View layCtrl = rootView.findViewById(id);
      if (layCtrl == null) {
        break missingId;
      }
      PlayPauseBinding binding_layCtrl = PlayPauseBinding.bind(layCtrl);

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.ivLocked;
      ImageView ivLocked = rootView.findViewById(id);
      if (ivLocked == null) {
        break missingId;
      }

      return new PlayOrBuyContentBinding((ViewGroup) rootView, binding_layCtrl, tvBuy, ivLocked);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
