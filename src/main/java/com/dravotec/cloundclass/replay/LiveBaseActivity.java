/*
 * Base activity for the replay screens, adding two shared string key constants.
 */
package com.dravotec.cloundclass.replay;

import com.allalix.base.YxBaseActivity;

public class LiveBaseActivity extends YxBaseActivity {

    public static final String P_COURSE_INFO = "course_info";

    public static final String DATA_KEY = "data_key";
}
