/*
 * Binds the view_holder_inbox_subscribe_empty_for_guide layout, a ConstraintLayout root with an
 * illustration ImageView and a TextView. inflate loads the layout and calls bind, which requires
 * both children by ID and throws if either is absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class InboxSubscribeEmptyGuideBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView illustrationIcon;

  public final TextView illustrateText;

  private InboxSubscribeEmptyGuideBinding(final ConstraintLayout rootView,
      final ImageView illustrationIcon, final TextView illustrateText) {
    this.rootView = rootView;
    this.illustrationIcon = illustrationIcon;
    this.illustrateText = illustrateText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ivIllustration is checked before tvIllustrate, so when both are absent the message names
   * ivIllustration.
   */
  public static InboxSubscribeEmptyGuideBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.ivIllustration;
      ImageView illustrationIcon = rootView.findViewById(id);
      if (illustrationIcon == null) {
        break missingId;
      }

      id = R.id.tvIllustrate;
      TextView illustrateText = rootView.findViewById(id);
      if (illustrateText == null) {
        break missingId;
      }

      // The root is cast here, so it must be a ConstraintLayout.
      return new InboxSubscribeEmptyGuideBinding((ConstraintLayout) rootView, illustrationIcon,
          illustrateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InboxSubscribeEmptyGuideBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated without attaching, so parent only sets layout params. A true
    // attachToParent then adds the view, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.view_holder_inbox_subscribe_empty_for_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
