package com.obvofen.user.ui.fragment.dispute;

import android.support.v4.app.DialogFragment;

public class DisputeFragment extends DialogFragment {
}
