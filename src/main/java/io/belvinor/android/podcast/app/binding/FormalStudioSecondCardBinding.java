/*
 * Binds the second formal studio card: three included episode cards, the container, and the
 * episode count, empty-state and show-all texts. inflate creates the tree detached, optionally
 * attaches it, then calls bind. bind resolves each child by id in field order and wraps each
 * included card's root view in its own EpisodeCardBinding. The first missing id ends binding with
 * a NullPointerException naming it.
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

public final class FormalStudioSecondCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpisodeCardBinding lItem1;

  @NonNull
  public final EpisodeCardBinding lItem2;

  @NonNull
  public final EpisodeCardBinding lItem3;

  @NonNull
  public final ConstraintLayout layContainer;

  @NonNull
  public final TextView tvEpisodeCount;

  @NonNull
  public final TextView tvNoEpi;

  @NonNull
  public final TextView tvShowAll;

  private FormalStudioSecondCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpisodeCardBinding lItem1, @NonNull EpisodeCardBinding lItem2,
      @NonNull EpisodeCardBinding lItem3, @NonNull ConstraintLayout layContainer,
      @NonNull TextView tvEpisodeCount, @NonNull TextView tvNoEpi, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.lItem1 = lItem1;
    this.lItem2 = lItem2;
    this.lItem3 = lItem3;
    this.layContainer = layContainer;
    this.tvEpisodeCount = tvEpisodeCount;
    this.tvNoEpi = tvNoEpi;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormalStudioSecondCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the card root, not the parent, reaches bind. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.vh_formal_studio_second_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormalStudioSecondCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lItem1;
      // The included card's presence is checked before its nested bind runs, so an absent include
      // is reported as lItem1 rather than as an id inside the card.
      View lItem1 = rootView.findViewById(id);
      if (lItem1 == null) {
        break missingId;
      }
      // The nested binding is built right away, so anything it throws surfaces before lItem2 or
      // the text views are searched.
      EpisodeCardBinding binding_lItem1 = EpisodeCardBinding.bind(lItem1);

      id = R.id.lItem2;
      View lItem2 = rootView.findViewById(id);
      if (lItem2 == null) {
        break missingId;
      }
      EpisodeCardBinding binding_lItem2 = EpisodeCardBinding.bind(lItem2);

      id = R.id.lItem3;
      View lItem3 = rootView.findViewById(id);
      if (lItem3 == null) {
        break missingId;
      }
      EpisodeCardBinding binding_lItem3 = EpisodeCardBinding.bind(lItem3);

      // layContainer is the root itself and is cast before the three text views are looked up. A
      // root of another type therefore throws ClassCastException even if those texts are missing.
      ConstraintLayout layContainer = (ConstraintLayout) rootView;

      id = R.id.tvEpisodeCount;
      TextView tvEpisodeCount = rootView.findViewById(id);
      if (tvEpisodeCount == null) {
        break missingId;
      }

      id = R.id.tvNoEpi;
      TextView tvNoEpi = rootView.findViewById(id);
      if (tvNoEpi == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = rootView.findViewById(id);
      if (tvShowAll == null) {
        break missingId;
      }

      return new FormalStudioSecondCardBinding((ConstraintLayout) rootView, binding_lItem1,
          binding_lItem2, binding_lItem3, layContainer, tvEpisodeCount, tvNoEpi, tvShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
