/*
 * Binds a list-item layout holding one image and two title texts to typed final fields. inflate
 * builds the view from its layout and passes it to bind. bind finds the three children by id in
 * field order and throws a message naming the first one that is missing. Only when all three are
 * found is an instance created.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class BoughtEpisodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEpi;

  @NonNull
  public final TextView tvEpiTitle;

  @NonNull
  public final TextView tvPodTitle;

  private BoughtEpisodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEpi,
      @NonNull TextView tvEpiTitle, @NonNull TextView tvPodTitle) {
    this.rootView = rootView;
    this.ivEpi = ivEpi;
    this.tvEpiTitle = tvEpiTitle;
    this.tvPodTitle = tvPodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoughtEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams matching it; attaching is done below
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_bought_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoughtEpisodeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // A failed lookup breaks out with id still set to the view being sought; for example, if ivEpi
    // and tvEpiTitle are found but tvPodTitle is not, id is R.id.tvPodTitle and the message names
    // it.
    missingId: {
      id = R.id.ivEpi;
      ImageView ivEpi = rootView.findViewById(id);
      if (ivEpi == null) {
        break missingId;
      }

      id = R.id.tvEpiTitle;
      TextView tvEpiTitle = rootView.findViewById(id);
      if (tvEpiTitle == null) {
        break missingId;
      }

      id = R.id.tvPodTitle;
      TextView tvPodTitle = rootView.findViewById(id);
      if (tvPodTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class fails with
      // ClassCastException rather than the missing-view message.
      return new BoughtEpisodeItemBinding((ConstraintLayout) rootView, ivEpi, tvEpiTitle,
          tvPodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
