package ui.kit.res;

import com.dravotec.huixue.pad.R;

public final class ButtonStyleIds {
    public static final int button_1_a = R.style.button_1_a;
    public static final int button_1_b = R.style.button_1_b;
    public static final int button_1_c = R.style.button_1_c;
    public static final int button_1_d = R.style.button_1_d;
    public static final int button_1_e = R.style.button_1_e;
    public static final int button_1_f = R.style.button_1_f;
    public static final int button_1_g = R.style.button_1_g;
    public static final int button_1_h = R.style.button_1_h;
    public static final int button_1_k = R.style.button_1_k;
    public static final int button_1_m = R.style.button_1_m;
    public static final int button_1_n = R.style.button_1_n;
    public static final int button_1_o = R.style.button_1_o;
    public static final int button_1_p = R.style.button_1_p;
    public static final int button_1_q = R.style.button_1_q;
    public static final int button_1_t = R.style.button_1_t;
    public static final int button_1_v = R.style.button_1_v;
}
