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
import io.belvinor.android.widget.markread.MarkReadRecyclerView;

/**
 * Typed references to the views of view_holder_personal_episode_pick_header. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class PersonalEpisodePickHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pickedHistory;

  @NonNull
  public final TextView pickCount;

  @NonNull
  public final MarkReadRecyclerView rvPickList;

  @NonNull
  public final LottieAnimationView ltShowAll;

  private PersonalEpisodePickHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pickedHistory, @NonNull TextView pickCount, @NonNull MarkReadRecyclerView rvPickList, @NonNull LottieAnimationView ltShowAll) {
    this.rootView = rootView;
    this.pickedHistory = pickedHistory;
    this.pickCount = pickCount;
    this.rvPickList = rvPickList;
    this.ltShowAll = ltShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalEpisodePickHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalEpisodePickHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_personal_episode_pick_header, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalEpisodePickHeaderBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tvPickedHistory;
      TextView pickedHistory = rootView.findViewById(id);
      if (pickedHistory == null) {
        break missingId;
      }

      id = R.id.tvPickCount;
      TextView pickCount = rootView.findViewById(id);
      if (pickCount == null) {
        break missingId;
      }

      id = R.id.rvPickList;
      MarkReadRecyclerView rvPickList = rootView.findViewById(id);
      if (rvPickList == null) {
        break missingId;
      }

      id = R.id.ltShowAll;
      LottieAnimationView ltShowAll = rootView.findViewById(id);
      if (ltShowAll == null) {
        break missingId;
      }

      return new PersonalEpisodePickHeaderBinding((ConstraintLayout) rootView, pickedHistory, pickCount, rvPickList, ltShowAll);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
