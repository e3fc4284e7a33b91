/*
 * Binds the view_holder_episode_inbox_header layout. inflate builds the tree, and bind looks up a
 * background View, two TextViews and two Space widgets in a set order, throwing for the first
 * missing one. On success, all five and the root ConstraintLayout are kept in final fields of one
 * holder.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ViewHolderEpisodeInboxHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View subscribeBackground;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final Space tvSubscribeBottomEnd;

  @NonNull
  public final Space tvSubscribeTopStart;

  private ViewHolderEpisodeInboxHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View subscribeBackground, @NonNull TextView tvPageTitle,
      @NonNull TextView tvSubscribe, @NonNull Space tvSubscribeBottomEnd,
      @NonNull Space tvSubscribeTopStart) {
    this.rootView = rootView;
    this.subscribeBackground = subscribeBackground;
    this.tvPageTitle = tvPageTitle;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribeBottomEnd = tvSubscribeBottomEnd;
    this.tvSubscribeTopStart = tvSubscribeTopStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEpisodeInboxHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; inflate returns the new root, which is what bind casts.
    View root = inflater.inflate(R.layout.view_holder_episode_inbox_header, parent, false);
    // A true flag with a null parent fails at addView, so attaching callers must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEpisodeInboxHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.subscribeBackground;
      View subscribeBackground = rootView.findViewById(id);
      if (subscribeBackground == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvSubscribeBottomEnd;
      // tvSubscribeBottomEnd and tvSubscribeTopStart are Space widgets. The layout elements with
      // these ids must be Space or a subclass, or the assignment throws ClassCastException.
      Space tvSubscribeBottomEnd = rootView.findViewById(id);
      if (tvSubscribeBottomEnd == null) {
        break missingId;
      }

      id = R.id.tvSubscribeTopStart;
      Space tvSubscribeTopStart = rootView.findViewById(id);
      if (tvSubscribeTopStart == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so no field of the holder is ever
      // null.
      return new ViewHolderEpisodeInboxHeaderBinding((ConstraintLayout) rootView,
          subscribeBackground, tvPageTitle, tvSubscribe, tvSubscribeBottomEnd, tvSubscribeTopStart);
    }
    // Example: with tvSubscribe absent, the break leaves id at the tvSubscribe id and the two
    // Space lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
