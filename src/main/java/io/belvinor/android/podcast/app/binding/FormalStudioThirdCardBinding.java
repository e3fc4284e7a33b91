/*
 * Inflates or binds a card layout and keeps its views: three nested UserInfoBinding wrappers for
 * included sub-layouts, three text views and the root. inflate builds the hierarchy and passes it
 * to bind. bind looks up each child by id in order, wraps each included sub-layout in its own
 * binding, and throws a NullPointerException naming the first id it cannot find.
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

public final class FormalStudioThirdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserInfoBinding item1;

  @NonNull
  public final UserInfoBinding item2;

  @NonNull
  public final UserInfoBinding item3;

  /**
   * The same object that getRoot returns. bind assigns it from rootView with a cast and no lookup,
   * so it can never be the id reported as missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView audienceCount;

  @NonNull
  public final TextView noAudience;

  @NonNull
  public final TextView showAll;

  private FormalStudioThirdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserInfoBinding item1, @NonNull UserInfoBinding item2, @NonNull UserInfoBinding item3,
      @NonNull ConstraintLayout container, @NonNull TextView audienceCount,
      @NonNull TextView noAudience, @NonNull TextView showAll) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.container = container;
    this.audienceCount = audienceCount;
    this.noAudience = noAudience;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that parent, when given, only supplies layout params, then
   * adds the view itself when asked. Passing true with a null parent throws at addView.
   */
  @NonNull
  public static FormalStudioThirdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_formal_studio_third_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormalStudioThirdCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lItem1;
      View item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }
      // Wrapped before the next lookup runs, so if lItem2 is missing, this wrapper is built and
      // then dropped when the exception is thrown.
      UserInfoBinding binding_item1 = UserInfoBinding.bind(item1);

      id = R.id.lItem2;
      View item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }
      UserInfoBinding binding_item2 = UserInfoBinding.bind(item2);

      id = R.id.lItem3;
      View item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }
      UserInfoBinding binding_item3 = UserInfoBinding.bind(item3);

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvAudienceCount;
      TextView audienceCount = rootView.findViewById(id);
      if (audienceCount == null) {
        break missingId;
      }

      id = R.id.tvNoAudience;
      TextView noAudience = rootView.findViewById(id);
      if (noAudience == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView showAll = rootView.findViewById(id);
      if (showAll == null) {
        break missingId;
      }

      return new FormalStudioThirdCardBinding((ConstraintLayout) rootView, binding_item1,
          binding_item2, binding_item3, container, audienceCount, noAudience, showAll);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
