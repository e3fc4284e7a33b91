/*
 * Binds the views of the activity_audio_record layout to typed final fields, so callers reach each
 * child without doing their own lookups. Either inflate method builds the view tree and hands its
 * root to bind. bind looks up each required child ID in a fixed order and stops at the first one
 * it cannot find. Only when every lookup succeeds does bind call the private constructor, so a
 * returned binding has a non-null view in every field. A missing ID ends in a NullPointerException
 * that names that ID's resource, rather than in a half-filled binding.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.widget.ProgressView;
import io.belvinor.recorder.widget.AudioAmpTimeView;
import io.belvinor.recorder.widget.AudioAmplitudeView;

/** ViewBinding for {@code activity_audio_record}. */
@SuppressWarnings("unused")
public final class AudioRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as the public layout
   * field, since bind supplies the cast rootView for both.
   */
  @NonNull private final ConstraintLayout root;

  @NonNull public final AudioAmpTimeView audioAmpTime;

  @NonNull public final AudioAmplitudeView audioAmplitude;

  @NonNull public final ImageView editLed;

  @NonNull public final ImageView editLedText;

  @NonNull public final ImageView leftMic;

  @NonNull public final ImageView mainBtn;

  @NonNull public final ImageView mainBtnBg;

  @NonNull public final ImageView pod;

  @NonNull public final ImageView recordLed;

  @NonNull public final ImageView recordLedText;

  @NonNull public final ImageView redo;

  @NonNull public final ImageView trackPlay;

  @NonNull public final ImageView undo;

  /**
   * volumeLight1 to volumeLight10 come from R.id.ivVolumeLight1 to R.id.ivVolumeLight10; they are
   * declared with 10 placed right after 1, the same order bind uses to look them up.
   */
  @NonNull public final ImageView volumeLight1;

  @NonNull public final ImageView volumeLight10;

  @NonNull public final ImageView volumeLight2;

  @NonNull public final ImageView volumeLight3;

  @NonNull public final ImageView volumeLight4;

  @NonNull public final ImageView volumeLight5;

  @NonNull public final ImageView volumeLight6;

  @NonNull public final ImageView volumeLight7;

  @NonNull public final ImageView volumeLight8;

  @NonNull public final ImageView volumeLight9;

  /**
   * Not found by ID: bind casts the root view itself into this field, so layout and getRoot()
   * return one ConstraintLayout.
   */
  @NonNull public final ConstraintLayout layout;

  @NonNull public final Space mainBtnBgCenter;

  /**
   * Typed as plain View and found under R.id.mainBtnClickArea, whose name differs from the
   * field's.
   */
  @NonNull public final View mainButtonClickArea;

  @NonNull public final Space mainButtonArea;

  /**
   * Found under R.id.progressTranscoding, a name that does not follow the field's.
   */
  @NonNull public final ProgressView transcodingProgress;

  @NonNull public final View trackPlayTail;

  @NonNull public final TextView cancelButton;

  @NonNull public final TextView delete;

  @NonNull public final TextView durationMaxInfo;

  @NonNull public final TextView editDuration;

  @NonNull public final TextView editEntry;

  @NonNull public final TextView editPos;

  @NonNull public final TextView loadingDraft;

  /**
   * TextView from R.id.tvMainBtn; it is a different view from the ImageView mainBtn, which comes
   * from R.id.ivMainBtn.
   */
  @NonNull public final TextView mainButton;

  /**
   * TextView from R.id.tvPod; it is a different view from the ImageView pod, which comes from
   * R.id.ivPod.
   */
  @NonNull public final TextView podText;

  @NonNull public final TextView recordPos;

  @NonNull public final TextView saveButton;

  @NonNull public final TextView split;

  @NonNull public final TextView title;

  /**
   * Space views from R.id.volumeLightAnchor1 to R.id.volumeLightAnchor10, in the same 1, 10, 2 to
   * 9 order as the lights.
   */
  @NonNull public final Space volumeLightAnchor1;

  @NonNull public final Space volumeLightAnchor10;

  @NonNull public final Space volumeLightAnchor2;

  @NonNull public final Space volumeLightAnchor3;

  @NonNull public final Space volumeLightAnchor4;

  @NonNull public final Space volumeLightAnchor5;

  @NonNull public final Space volumeLightAnchor6;

  @NonNull public final Space volumeLightAnchor7;

  @NonNull public final Space volumeLightAnchor8;

  @NonNull public final Space volumeLightAnchor9;

  /**
   * Private, so a binding can only come from bind once all lookups have passed; each argument is
   * stored unchecked, and the non-null guarantee rests on bind. The argument order in bind must
   * match this list exactly, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private AudioRecordBinding(@NonNull ConstraintLayout root,
      @NonNull AudioAmpTimeView audioAmpTime, @NonNull AudioAmplitudeView audioAmplitude,
      @NonNull ImageView editLed, @NonNull ImageView editLedText, @NonNull ImageView leftMic,
      @NonNull ImageView mainBtn, @NonNull ImageView mainBtnBg, @NonNull ImageView pod,
      @NonNull ImageView recordLed, @NonNull ImageView recordLedText, @NonNull ImageView redo,
      @NonNull ImageView trackPlay, @NonNull ImageView undo, @NonNull ImageView volumeLight1,
      @NonNull ImageView volumeLight10, @NonNull ImageView volumeLight2,
      @NonNull ImageView volumeLight3, @NonNull ImageView volumeLight4,
      @NonNull ImageView volumeLight5, @NonNull ImageView volumeLight6,
      @NonNull ImageView volumeLight7, @NonNull ImageView volumeLight8,
      @NonNull ImageView volumeLight9, @NonNull ConstraintLayout layout,
      @NonNull Space mainBtnBgCenter, @NonNull View mainButtonClickArea,
      @NonNull Space mainButtonArea, @NonNull ProgressView transcodingProgress,
      @NonNull View trackPlayTail, @NonNull TextView cancelButton, @NonNull TextView delete,
      @NonNull TextView durationMaxInfo, @NonNull TextView editDuration,
      @NonNull TextView editEntry, @NonNull TextView editPos, @NonNull TextView loadingDraft,
      @NonNull TextView mainButton, @NonNull TextView podText, @NonNull TextView recordPos,
      @NonNull TextView saveButton, @NonNull TextView split, @NonNull TextView title,
      @NonNull Space volumeLightAnchor1, @NonNull Space volumeLightAnchor10,
      @NonNull Space volumeLightAnchor2, @NonNull Space volumeLightAnchor3,
      @NonNull Space volumeLightAnchor4, @NonNull Space volumeLightAnchor5,
      @NonNull Space volumeLightAnchor6, @NonNull Space volumeLightAnchor7,
      @NonNull Space volumeLightAnchor8, @NonNull Space volumeLightAnchor9) {
    this.root = root;
    this.audioAmpTime = audioAmpTime;
    this.audioAmplitude = audioAmplitude;
    this.editLed = editLed;
    this.editLedText = editLedText;
    this.leftMic = leftMic;
    this.mainBtn = mainBtn;
    this.mainBtnBg = mainBtnBg;
    this.pod = pod;
    this.recordLed = recordLed;
    this.recordLedText = recordLedText;
    this.redo = redo;
    this.trackPlay = trackPlay;
    this.undo = undo;
    this.volumeLight1 = volumeLight1;
    this.volumeLight10 = volumeLight10;
    this.volumeLight2 = volumeLight2;
    this.volumeLight3 = volumeLight3;
    this.volumeLight4 = volumeLight4;
    this.volumeLight5 = volumeLight5;
    this.volumeLight6 = volumeLight6;
    this.volumeLight7 = volumeLight7;
    this.volumeLight8 = volumeLight8;
    this.volumeLight9 = volumeLight9;
    this.layout = layout;
    this.mainBtnBgCenter = mainBtnBgCenter;
    this.mainButtonClickArea = mainButtonClickArea;
    this.mainButtonArea = mainButtonArea;
    this.transcodingProgress = transcodingProgress;
    this.trackPlayTail = trackPlayTail;
    this.cancelButton = cancelButton;
    this.delete = delete;
    this.durationMaxInfo = durationMaxInfo;
    this.editDuration = editDuration;
    this.editEntry = editEntry;
    this.editPos = editPos;
    this.loadingDraft = loadingDraft;
    this.mainButton = mainButton;
    this.podText = podText;
    this.recordPos = recordPos;
    this.saveButton = saveButton;
    this.split = split;
    this.title = title;
    this.volumeLightAnchor1 = volumeLightAnchor1;
    this.volumeLightAnchor10 = volumeLightAnchor10;
    this.volumeLightAnchor2 = volumeLightAnchor2;
    this.volumeLightAnchor3 = volumeLightAnchor3;
    this.volumeLightAnchor4 = volumeLightAnchor4;
    this.volumeLightAnchor5 = volumeLightAnchor5;
    this.volumeLightAnchor6 = volumeLightAnchor6;
    this.volumeLightAnchor7 = volumeLightAnchor7;
    this.volumeLightAnchor8 = volumeLightAnchor8;
    this.volumeLightAnchor9 = volumeLightAnchor9;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root's layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Delegates with no parent and no attach, so the root is inflated without a parent to build its
   * layout params from.
   */
  @NonNull
  public static AudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for a fresh tree each call; when attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static AudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent is passed only so the inflater can build layout params
    // for the root, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_audio_record, parent, false);
    // The attach happens before bind, so if a required ID is missing, the exception is thrown
    // after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not parent, so lookups and the ConstraintLayout cast
    // apply to this layout's root.
    return bind(root);
  }

  /**
   * Each lookup sits inside the labeled block, and a null result breaks out of it; the code after
   * the block turns the last tried ID into an exception. rootView must be a ConstraintLayout that
   * holds every listed ID, or bind throws.
   */
  @NonNull
  public static AudioRecordBinding bind(@NonNull View rootView) {
    // Declared outside the block so its value survives the break; it is set just before each
    // lookup, so after a break it holds the ID that came back null.
    int id;
    // The block always ends in return when nothing breaks, so the lines after it run only through
    // break missingId.
    missingId: {
      // IDs are checked in the order written here, and the first missing one is reported; for
      // example, with both ivUndo and tvTitle absent, the message names ivUndo.
      id = R.id.audioAmpTimeView;
      // findViewById is generic, so each assignment also checks the type: a view of another class
      // under this ID throws ClassCastException instead of taking the missing-ID path.
      AudioAmpTimeView audioAmpTime = rootView.findViewById(id);
      if (audioAmpTime == null) {
        break missingId;
      }

      id = R.id.audioAmpView;
      AudioAmplitudeView audioAmplitude = rootView.findViewById(id);
      if (audioAmplitude == null) {
        break missingId;
      }

      id = R.id.ivEditLed;
      ImageView editLed = rootView.findViewById(id);
      if (editLed == null) {
        break missingId;
      }

      id = R.id.ivEditLedText;
      ImageView editLedText = rootView.findViewById(id);
      if (editLedText == null) {
        break missingId;
      }

      id = R.id.ivLeftMic;
      ImageView leftMic = rootView.findViewById(id);
      if (leftMic == null) {
        break missingId;
      }

      id = R.id.ivMainBtn;
      ImageView mainBtn = rootView.findViewById(id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.ivMainBtnBg;
      ImageView mainBtnBg = rootView.findViewById(id);
      if (mainBtnBg == null) {
        break missingId;
      }

      id = R.id.ivPod;
      ImageView pod = rootView.findViewById(id);
      if (pod == null) {
        break missingId;
      }

      id = R.id.ivRecordLed;
      ImageView recordLed = rootView.findViewById(id);
      if (recordLed == null) {
        break missingId;
      }

      id = R.id.ivRecordLedText;
      ImageView recordLedText = rootView.findViewById(id);
      if (recordLedText == null) {
        break missingId;
      }

      id = R.id.ivRedo;
      ImageView redo = rootView.findViewById(id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.ivTrackPlay;
      ImageView trackPlay = rootView.findViewById(id);
      if (trackPlay == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      ImageView undo = rootView.findViewById(id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.ivVolumeLight1;
      ImageView volumeLight1 = rootView.findViewById(id);
      if (volumeLight1 == null) {
        break missingId;
      }

      // Checked right after ivVolumeLight1 and before ivVolumeLight2, so with lights 2 and 10 both
      // missing, the exception names ivVolumeLight10.
      id = R.id.ivVolumeLight10;
      ImageView volumeLight10 = rootView.findViewById(id);
      if (volumeLight10 == null) {
        break missingId;
      }

      id = R.id.ivVolumeLight2;
      ImageView volumeLight2 = rootView.findViewById(id);
      if (volumeLight2 == null) {
        break missingId;
      }

      id = R.id.ivVolumeLight3;
      ImageView volumeLight3 = rootView.findViewById(id);
      if (volumeLight3 == null) {
        break missingId;
      }

      id = R.id.ivVolumeLight4;
      ImageView volumeLight4 = rootView.findViewById(id);
      if (volumeLight4 == null) {
        break missingId;
      }

      id = R.id.ivVolumeLight5;
      ImageView volumeLight5 = rootView.findViewById(id);
      if (volumeLight5 == null) {
        break missingId;
      }

      id = R.id.ivVolumeLight6;
      ImageView volumeLight6 = rootView.findViewById(id);
      if (volumeLight6 == null) {
        break missingId;
      }

      id = R.id.ivVolumeLight7;
      ImageView volumeLight7 = rootView.findViewById(id);
      if (volumeLight7 == null) {
        break missingId;
      }

      id = R.id.ivVolumeLight8;
      ImageView volumeLight8 = rootView.findViewById(id);
      if (volumeLight8 == null) {
        break missingId;
      }

      id = R.id.ivVolumeLight9;
      ImageView volumeLight9 = rootView.findViewById(id);
      if (volumeLight9 == null) {
        break missingId;
      }

      // The root is cast, not looked up, and the cast runs before the lookups that follow; a root
      // that is not a ConstraintLayout throws ClassCastException here, even if later IDs are also
      // missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.mainBtnBgCenter;
      Space mainBtnBgCenter = rootView.findViewById(id);
      if (mainBtnBgCenter == null) {
        break missingId;
      }

      // Kept as plain View, so any view class placed under this ID passes the assignment.
      id = R.id.mainBtnClickArea;
      View mainButtonClickArea = rootView.findViewById(id);
      if (mainButtonClickArea == null) {
        break missingId;
      }

      id = R.id.mainButtonArea;
      Space mainButtonArea = rootView.findViewById(id);
      if (mainButtonArea == null) {
        break missingId;
      }

      id = R.id.progressTranscoding;
      ProgressView transcodingProgress = rootView.findViewById(id);
      if (transcodingProgress == null) {
        break missingId;
      }

      id = R.id.trackPlayTail;
      View trackPlayTail = rootView.findViewById(id);
      if (trackPlayTail == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tvDurationMaxInfo;
      TextView durationMaxInfo = rootView.findViewById(id);
      if (durationMaxInfo == null) {
        break missingId;
      }

      id = R.id.tvEditDuration;
      TextView editDuration = rootView.findViewById(id);
      if (editDuration == null) {
        break missingId;
      }

      id = R.id.tvEditEntry;
      TextView editEntry = rootView.findViewById(id);
      if (editEntry == null) {
        break missingId;
      }

      id = R.id.tvEditPos;
      TextView editPos = rootView.findViewById(id);
      if (editPos == null) {
        break missingId;
      }

      id = R.id.tvLoadingDraft;
      TextView loadingDraft = rootView.findViewById(id);
      if (loadingDraft == null) {
        break missingId;
      }

      // The name differs from ivMainBtn by only its prefix; the two lookups must stay paired with
      // their own fields.
      id = R.id.tvMainBtn;
      TextView mainButton = rootView.findViewById(id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.tvPod;
      TextView podText = rootView.findViewById(id);
      if (podText == null) {
        break missingId;
      }

      id = R.id.tvRecordPos;
      TextView recordPos = rootView.findViewById(id);
      if (recordPos == null) {
        break missingId;
      }

      id = R.id.tvSaveBtn;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tvSplit;
      TextView split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The anchors follow the same 1, 10, 2 to 9 order as the lights, so a missing
      // volumeLightAnchor10 is reported before a missing volumeLightAnchor2.
      id = R.id.volumeLightAnchor1;
      Space volumeLightAnchor1 = rootView.findViewById(id);
      if (volumeLightAnchor1 == null) {
        break missingId;
      }

      id = R.id.volumeLightAnchor10;
      Space volumeLightAnchor10 = rootView.findViewById(id);
      if (volumeLightAnchor10 == null) {
        break missingId;
      }

      id = R.id.volumeLightAnchor2;
      Space volumeLightAnchor2 = rootView.findViewById(id);
      if (volumeLightAnchor2 == null) {
        break missingId;
      }

      id = R.id.volumeLightAnchor3;
      Space volumeLightAnchor3 = rootView.findViewById(id);
      if (volumeLightAnchor3 == null) {
        break missingId;
      }

      id = R.id.volumeLightAnchor4;
      Space volumeLightAnchor4 = rootView.findViewById(id);
      if (volumeLightAnchor4 == null) {
        break missingId;
      }

      id = R.id.volumeLightAnchor5;
      Space volumeLightAnchor5 = rootView.findViewById(id);
      if (volumeLightAnchor5 == null) {
        break missingId;
      }

      id = R.id.volumeLightAnchor6;
      Space volumeLightAnchor6 = rootView.findViewById(id);
      if (volumeLightAnchor6 == null) {
        break missingId;
      }

      id = R.id.volumeLightAnchor7;
      Space volumeLightAnchor7 = rootView.findViewById(id);
      if (volumeLightAnchor7 == null) {
        break missingId;
      }

      id = R.id.volumeLightAnchor8;
      Space volumeLightAnchor8 = rootView.findViewById(id);
      if (volumeLightAnchor8 == null) {
        break missingId;
      }

      id = R.id.volumeLightAnchor9;
      Space volumeLightAnchor9 = rootView.findViewById(id);
      if (volumeLightAnchor9 == null) {
        break missingId;
      }

      // Reached only after every lookup has passed; rootView is cast again here for root, while
      // layout already holds the same object.
      return new AudioRecordBinding((ConstraintLayout) rootView, audioAmpTime, audioAmplitude,
          editLed, editLedText, leftMic, mainBtn, mainBtnBg, pod, recordLed, recordLedText, redo,
          trackPlay, undo, volumeLight1, volumeLight10, volumeLight2, volumeLight3, volumeLight4,
          volumeLight5, volumeLight6, volumeLight7, volumeLight8, volumeLight9, layout,
          mainBtnBgCenter, mainButtonClickArea, mainButtonArea, transcodingProgress, trackPlayTail,
          cancelButton, delete, durationMaxInfo, editDuration, editEntry, editPos, loadingDraft,
          mainButton, podText, recordPos, saveButton, split, title, volumeLightAnchor1,
          volumeLightAnchor10, volumeLightAnchor2, volumeLightAnchor3, volumeLightAnchor4,
          volumeLightAnchor5, volumeLightAnchor6, volumeLightAnchor7, volumeLightAnchor8,
          volumeLightAnchor9);
    }
    // Runs only after a break; getResourceName turns the numeric ID that failed into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception, with the failed ID's name appended, instead of a partly built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
