/*
 * Binds the views of a fragment layout that has already been inflated. There is no inflate method,
 * so the caller inflates the layout and passes its root to bind. Eight of the ids belong to
 * included sub-layouts; each found view is wrapped by InvitationItemBinding.bind, and that nested
 * binding, not the raw view, is stored in the field. Plain views are stored directly. Lookups run
 * in order, so a failure at any step, including inside a nested bind, stops the remaining steps.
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

public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FrameLayout layActionBar;

  /**
   * Holds a nested binding rather than a view. The item's inner views are reached through this
   * object, and each included layout gets its own separate instance.
   */
  @NonNull
  public final InvitationItemBinding layCollect;

  @NonNull
  public final InvitationItemBinding layFeedback;

  @NonNull
  public final InvitationItemBinding layListeningHistory;

  @NonNull
  public final InvitationItemBinding layNotices;

  /**
   * Unlike the layX fields around it, this one is a direct ConstraintLayout reference and is not
   * wrapped in a nested binding.
   */
  @NonNull
  public final ConstraintLayout layPersonal;

  @NonNull
  public final InvitationItemBinding layPersonalEntry;

  @NonNull
  public final InvitationItemBinding layRecord;

  @NonNull
  public final InvitationItemBinding laySettings;

  @NonNull
  public final InvitationItemBinding layWallet;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvScreenName;

  private MineFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull FrameLayout layActionBar,
      @NonNull InvitationItemBinding layCollect, @NonNull InvitationItemBinding layFeedback,
      @NonNull InvitationItemBinding layListeningHistory,
      @NonNull InvitationItemBinding layNotices, @NonNull ConstraintLayout layPersonal,
      @NonNull InvitationItemBinding layPersonalEntry,
      @NonNull InvitationItemBinding layRecord, @NonNull InvitationItemBinding laySettings,
      @NonNull InvitationItemBinding layWallet, @NonNull View statusView,
      @NonNull TextView tvDescription, @NonNull TextView tvScreenName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.layActionBar = layActionBar;
    this.layCollect = layCollect;
    this.layFeedback = layFeedback;
    this.layListeningHistory = layListeningHistory;
    this.layNotices = layNotices;
    this.layPersonal = layPersonal;
    this.layPersonalEntry = layPersonalEntry;
    this.layRecord = layRecord;
    this.laySettings = laySettings;
    this.layWallet = layWallet;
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
   * The only entry point. Pass the root of the already inflated layout, which must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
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

      id = R.id.layCollect;
      // Looked up as a plain View because only the nested binding needs it. The null check runs
      // first, so InvitationItemBinding.bind is never handed null.
      View layCollect = rootView.findViewById(id);
      if (layCollect == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found. If it throws, its exception
      // reaches the caller and the ids after this one are never searched.
      InvitationItemBinding binding_layCollect = InvitationItemBinding.bind(layCollect);

      id = R.id.layFeedback;
      View layFeedback = rootView.findViewById(id);
      if (layFeedback == null) {
        break missingId;
      }
      InvitationItemBinding binding_layFeedback = InvitationItemBinding.bind(layFeedback);

      id = R.id.layListeningHistory;
      View layListeningHistory = rootView.findViewById(id);
      if (layListeningHistory == null) {
        break missingId;
      }
      InvitationItemBinding binding_layListeningHistory = InvitationItemBinding.bind(layListeningHistory);

      id = R.id.layNotices;
      View layNotices = rootView.findViewById(id);
      if (layNotices == null) {
        break missingId;
      }
      InvitationItemBinding binding_layNotices = InvitationItemBinding.bind(layNotices);

      // A direct lookup with no nested binding. Its id is checked between the two groups of
      // included layouts, so its place in the order decides which missing id gets reported first.
      id = R.id.layPersonal;
      ConstraintLayout layPersonal = rootView.findViewById(id);
      if (layPersonal == null) {
        break missingId;
      }

      id = R.id.layPersonalEntry;
      View layPersonalEntry = rootView.findViewById(id);
      if (layPersonalEntry == null) {
        break missingId;
      }
      InvitationItemBinding binding_layPersonalEntry = InvitationItemBinding.bind(layPersonalEntry);

      id = R.id.layRecord;
      View layRecord = rootView.findViewById(id);
      if (layRecord == null) {
        break missingId;
      }
      InvitationItemBinding binding_layRecord = InvitationItemBinding.bind(layRecord);

      id = R.id.laySettings;
      View laySettings = rootView.findViewById(id);
      if (laySettings == null) {
        break missingId;
      }
      InvitationItemBinding binding_laySettings = InvitationItemBinding.bind(laySettings);

      id = R.id.layWallet;
      View layWallet = rootView.findViewById(id);
      if (layWallet == null) {
        break missingId;
      }
      InvitationItemBinding binding_layWallet = InvitationItemBinding.bind(layWallet);

      id = R.id.statusView;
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

      // The constructor receives the nested bindings in the layX positions, never the raw included
      // views. The root is cast only after all sixteen lookups succeed.
      return new MineFragmentBinding((ConstraintLayout) rootView, ivAvatar, ivBg, layActionBar,
          binding_layCollect, binding_layFeedback, binding_layListeningHistory,
          binding_layNotices, layPersonal, binding_layPersonalEntry, binding_layRecord,
          binding_laySettings, binding_layWallet, statusView, tvDescription, tvScreenName);
    }
    // Names only the first missing id in lookup order, even if several included layouts are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
