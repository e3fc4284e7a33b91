/*
 * Gives typed access to a header with an avatar, a background image, an action bar container, a
 * status view, two texts, and two embedded sections that are each wrapped in an
 * InvitationItemBinding. There is no inflate here, so callers must pass an already inflated view
 * to bind. bind looks up the children in field order, hands each embedded section's view to
 * InvitationItemBinding.bind as soon as it is found, and throws on the first missing id. The
 * result holds both the plain views and the two nested bindings.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PersonalHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FrameLayout layActionBar;

  /**
   * Holds a nested binding rather than a view; it is built by passing the view found under the
   * layFeedback id to InvitationItemBinding.bind.
   */
  @NonNull
  public final InvitationItemBinding layFeedback;

  @NonNull
  public final ConstraintLayout layPersonal;

  @NonNull
  public final InvitationItemBinding layTeenMode;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvScreenName;

  private PersonalHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull FrameLayout layActionBar,
      @NonNull InvitationItemBinding layFeedback, @NonNull ConstraintLayout layPersonal,
      @NonNull InvitationItemBinding layTeenMode, @NonNull View statusView,
      @NonNull TextView tvDescription, @NonNull TextView tvScreenName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.layActionBar = layActionBar;
    this.layFeedback = layFeedback;
    this.layPersonal = layPersonal;
    this.layTeenMode = layTeenMode;
    this.statusView = statusView;
    this.tvDescription = tvDescription;
    this.tvScreenName = tvScreenName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to create an instance here; the root must be a ConstraintLayout because it is
   * cast when the instance is built.
   */
  @NonNull
  public static PersonalHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      FrameLayout layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      id = R.id.layFeedback;
      // Looked up as a plain View because it is only handed on to the nested bind, which works
      // with its own child types.
      View layFeedback = rootView.findViewById(id);
      if (layFeedback == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, and nothing here catches what it throws, so
      // any failure inside it surfaces from this method and the views after layFeedback are never
      // checked.
      InvitationItemBinding binding_layFeedback = InvitationItemBinding.bind(layFeedback);

      id = R.id.layPersonal;
      ConstraintLayout layPersonal = rootView.findViewById(id);
      if (layPersonal == null) {
        break missingId;
      }

      id = R.id.layTeenMode;
      // The second embedded section follows the same steps: a null check against this method's
      // ids, then InvitationItemBinding.bind on the found view.
      View layTeenMode = rootView.findViewById(id);
      if (layTeenMode == null) {
        break missingId;
      }
      InvitationItemBinding binding_layTeenMode = InvitationItemBinding.bind(layTeenMode);

      id = R.id.statusView;
      // Typed as plain View, so any view class with this id is accepted and only its absence
      // triggers the throw.
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvScreenName;
      TextView tvScreenName = rootView.findViewById(id);
      if (tvScreenName == null) {
        break missingId;
      }

      // Reached only after all eight lookups and both nested binds succeeded; the root cast can
      // still fail with ClassCastException if the root is not a ConstraintLayout.
      return new PersonalHeaderBinding((ConstraintLayout) rootView, ivAvatar, ivBg, layActionBar,
          binding_layFeedback, layPersonal, binding_layTeenMode, statusView, tvDescription,
          tvScreenName);
    }
    // For example, if tvDescription is absent, id is R.id.tvDescription at the break, tvScreenName
    // is never searched, and its resource name is attached to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
