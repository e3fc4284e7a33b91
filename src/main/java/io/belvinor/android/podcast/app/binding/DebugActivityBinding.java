/*
 * Wraps the debug screen's layout. The layout is either inflated here or passed in already
 * inflated, and twenty-three child views are resolved by ID and kept in public final fields next
 * to the LinearLayout root. Both inflate methods end in bind, so every instance has passed the
 * same lookup. bind checks the views one at a time in a fixed order and stops at the first ID the
 * tree lacks, throwing with that ID's resource name. Callers read the fields directly and use
 * getRoot as the view to display.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

/**
 * A view binding class for the layout {@code activity_debug.xml}.
 */
public final class DebugActivityBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind assigns it by casting the very view it was given, so it is the
     * caller's object and not a child found by lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The button  with ID {@code btnClearPlayUrlDB}.
     */
    @NonNull
    public final Button clearPlayUrlDb;

    /**
     * The button  with ID {@code btnClearToken}.
     */
    @NonNull
    public final Button clearToken;

    /**
     * The button  with ID {@code btnDebugBgPer}.
     */
    @NonNull
    public final Button debugBgPer;

    /**
     * The button  with ID {@code btnDebugScheme}.
     */
    @NonNull
    public final Button debugScheme;

    /**
     * The button  with ID {@code btnGuideEntrance}.
     */
    @NonNull
    public final Button guideEntrance;

    /**
     * The button  with ID {@code btnHybridTest}.
     */
    @NonNull
    public final Button hybridTest;

    /**
     * The button  with ID {@code btnMonitorCache}.
     */
    @NonNull
    public final Button monitorCache;

    /**
     * The button  with ID {@code btnNetInfoDiagnose}.
     */
    @NonNull
    public final Button netInfoDiagnose;

    /**
     * The button  with ID {@code btnSwitchEnv}.
     */
    @NonNull
    public final Button switchEnv;

    /**
     * The button  with ID {@code btnTestPayPod}.
     */
    @NonNull
    public final Button testPayPod;

    /**
     * The button  with ID {@code btnTestRefreshToken}.
     */
    @NonNull
    public final Button testRefreshToken;

    /**
     * The button  with ID {@code btnToggleUserInfo}.
     */
    @NonNull
    public final Button toggleUserInfo;

    /**
     * The button  with ID {@code btnTwoWayLoad}.
     */
    @NonNull
    public final Button twoWayLoad;

    /**
     * The button  with ID {@code btnWallet}.
     */
    @NonNull
    public final Button wallet;

    /**
     * The androidx.constraintlayout.widget.Guideline  with ID {@code guideline}.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The frame layout  with ID {@code layActionBar}.
     */
    @NonNull
    public final FrameLayout actionBar;

    /**
     * The androidx.appcompat.widget.SwitchCompat  with ID {@code swPlayerDebug}.
     */
    @NonNull
    public final SwitchCompat playerDebug;

    /**
     * The androidx.appcompat.widget.SwitchCompat  with ID {@code swShowLoudness}.
     */
    @NonNull
    public final SwitchCompat showLoudness;

    /**
     * The androidx.appcompat.widget.SwitchCompat  with ID {@code swUpdateDebug}.
     */
    @NonNull
    public final SwitchCompat updateDebug;

    /**
     * The text view  with ID {@code tvBetaApiEnv}.
     */
    @NonNull
    public final TextView betaApiEnv;

    /**
     * The button  with ID {@code tvDebugHaptic}.
     */
    @NonNull
    public final Button debugHaptic;

    /**
     * The text view  with ID {@code tvPushVendor}.
     */
    @NonNull
    public final TextView pushVendor;

    /**
     * The text view  with ID {@code tvUserInfo}.
     */
    @NonNull
    public final TextView userInfo;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already been
     * checked for null. The body only stores each view in the field of the same name. Most
     * parameters share the Button type, so swapping two in the call would compile and silently
     * bind the wrong view.
     */
    private DebugActivityBinding(@NonNull LinearLayout rootView, @NonNull Button clearPlayUrlDb,
            @NonNull Button clearToken, @NonNull Button debugBgPer, @NonNull Button debugScheme,
            @NonNull Button guideEntrance, @NonNull Button hybridTest,
            @NonNull Button monitorCache, @NonNull Button netInfoDiagnose,
            @NonNull Button switchEnv, @NonNull Button testPayPod,
            @NonNull Button testRefreshToken, @NonNull Button toggleUserInfo,
            @NonNull Button twoWayLoad, @NonNull Button wallet, @NonNull Guideline guideline,
            @NonNull FrameLayout actionBar, @NonNull SwitchCompat playerDebug,
            @NonNull SwitchCompat showLoudness, @NonNull SwitchCompat updateDebug,
            @NonNull TextView betaApiEnv, @NonNull Button debugHaptic, @NonNull TextView pushVendor,
            @NonNull TextView userInfo) {
        this.rootView = rootView;
        this.clearPlayUrlDb = clearPlayUrlDb;
        this.clearToken = clearToken;
        this.debugBgPer = debugBgPer;
        this.debugScheme = debugScheme;
        this.guideEntrance = guideEntrance;
        this.hybridTest = hybridTest;
        this.monitorCache = monitorCache;
        this.netInfoDiagnose = netInfoDiagnose;
        this.switchEnv = switchEnv;
        this.testPayPod = testPayPod;
        this.testRefreshToken = testRefreshToken;
        this.toggleUserInfo = toggleUserInfo;
        this.twoWayLoad = twoWayLoad;
        this.wallet = wallet;
        this.guideline = guideline;
        this.actionBar = actionBar;
        this.playerDebug = playerDebug;
        this.showLoudness = showLoudness;
        this.updateDebug = updateDebug;
        this.betaApiEnv = betaApiEnv;
        this.debugHaptic = debugHaptic;
        this.pushVendor = pushVendor;
        this.userInfo = userInfo;
    }

    /**
     * Returns the stored LinearLayout. The narrowed return type spares callers a cast from View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's layout attributes therefore get no
     * parent to turn them into layout params, and the caller must attach getRoot itself.
     */
    @NonNull
    public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but always with false. The inflater can then build the root's layout
        // params from the parent's type without attaching it. Inflating with true would return the
        // parent instead of the layout's own root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        // Attachment is done here by hand, after inflation, so the view handed to bind is always
        // the layout's root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view is reported only once the root already
        // sits in the parent.
        return bind(root);
    }

    @NonNull
    public static DebugActivityBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up. It is declared outside the labelled block so
        // that it still names the failing view after a break.
        int id;
        // Each lookup breaks out of this block on null, which skips the return. Reaching the code
        // after the block therefore always means some required view was absent. Example: if
        // btnClearPlayUrlDB and btnClearToken are found but btnDebugBgPer is not, the break leaves
        // id equal to R.id.btnDebugBgPer and no later lookup runs.
        missingId: {
            // id is set before each findViewById, so it always matches the lookup that just
            // failed. Assigning it after the lookup would report the previous ID instead.
            id = R.id.btnClearPlayUrlDB;
            Button clearPlayUrlDb = rootView.findViewById(id);
            if (clearPlayUrlDb == null) {
                break missingId;
            }

            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth in the layout.
            id = R.id.btnClearToken;
            Button clearToken = rootView.findViewById(id);
            if (clearToken == null) {
                break missingId;
            }

            id = R.id.btnDebugBgPer;
            Button debugBgPer = rootView.findViewById(id);
            if (debugBgPer == null) {
                break missingId;
            }

            id = R.id.btnDebugScheme;
            Button debugScheme = rootView.findViewById(id);
            if (debugScheme == null) {
                break missingId;
            }

            id = R.id.btnGuideEntrance;
            Button guideEntrance = rootView.findViewById(id);
            if (guideEntrance == null) {
                break missingId;
            }

            id = R.id.btnHybridTest;
            Button hybridTest = rootView.findViewById(id);
            if (hybridTest == null) {
                break missingId;
            }

            id = R.id.btnMonitorCache;
            Button monitorCache = rootView.findViewById(id);
            if (monitorCache == null) {
                break missingId;
            }

            id = R.id.btnNetInfoDiagnose;
            Button netInfoDiagnose = rootView.findViewById(id);
            if (netInfoDiagnose == null) {
                break missingId;
            }

            id = R.id.btnSwitchEnv;
            Button switchEnv = rootView.findViewById(id);
            if (switchEnv == null) {
                break missingId;
            }

            id = R.id.btnTestPayPod;
            Button testPayPod = rootView.findViewById(id);
            if (testPayPod == null) {
                break missingId;
            }

            id = R.id.btnTestRefreshToken;
            Button testRefreshToken = rootView.findViewById(id);
            if (testRefreshToken == null) {
                break missingId;
            }

            id = R.id.btnToggleUserInfo;
            Button toggleUserInfo = rootView.findViewById(id);
            if (toggleUserInfo == null) {
                break missingId;
            }

            id = R.id.btnTwoWayLoad;
            Button twoWayLoad = rootView.findViewById(id);
            if (twoWayLoad == null) {
                break missingId;
            }

            id = R.id.btnWallet;
            Button wallet = rootView.findViewById(id);
            if (wallet == null) {
                break missingId;
            }

            // The generic findViewById takes its type from the local variable. A view of another
            // class under this ID fails with ClassCastException here rather than returning null.
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.layActionBar;
            FrameLayout actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            // The three switches are checked in the same chain as the buttons. A missing switch
            // stops the chain before any text view below is searched.
            id = R.id.swPlayerDebug;
            SwitchCompat playerDebug = rootView.findViewById(id);
            if (playerDebug == null) {
                break missingId;
            }

            id = R.id.swShowLoudness;
            SwitchCompat showLoudness = rootView.findViewById(id);
            if (showLoudness == null) {
                break missingId;
            }

            id = R.id.swUpdateDebug;
            SwitchCompat updateDebug = rootView.findViewById(id);
            if (updateDebug == null) {
                break missingId;
            }

            id = R.id.tvBetaApiEnv;
            TextView betaApiEnv = rootView.findViewById(id);
            if (betaApiEnv == null) {
                break missingId;
            }

            // This ID is assigned to a Button local, so the view in the layout must be a Button or
            // a subclass for the assignment to succeed.
            id = R.id.tvDebugHaptic;
            Button debugHaptic = rootView.findViewById(id);
            if (debugHaptic == null) {
                break missingId;
            }

            id = R.id.tvPushVendor;
            TextView pushVendor = rootView.findViewById(id);
            if (pushVendor == null) {
                break missingId;
            }

            // Last of the twenty-three lookups. Only when it also succeeds does control reach the
            // return.
            id = R.id.tvUserInfo;
            TextView userInfo = rootView.findViewById(id);
            if (userInfo == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed in is not a LinearLayout,
            // even though every child was found.
            return new DebugActivityBinding((LinearLayout) rootView, clearPlayUrlDb, clearToken,
                    debugBgPer, debugScheme, guideEntrance, hybridTest, monitorCache,
                    netInfoDiagnose, switchEnv, testPayPod, testRefreshToken, toggleUserInfo,
                    twoWayLoad, wallet, guideline, actionBar, playerDebug, showLoudness, updateDebug,
                    betaApiEnv, debugHaptic, pushVendor, userInfo);
        }
        // Turns the numeric ID left in id into its full resource name in package:type/entry form.
        // A failure on btnWallet, for example, reports the name of R.id.btnWallet rather than a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message is the fixed prefix
        // followed by that name. Nothing is returned, so a caller never receives a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
