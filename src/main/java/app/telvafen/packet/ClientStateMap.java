/*
 * Maps four RTMDataAdapter.ClientState constants, by ordinal, to fixed case numbers 1 to 4, so
 * code can switch on an int instead of on the enum itself.
 */
package app.telvafen.packet;

import com.allalix.cp.dataadapter.RTMDataAdapter;

/** Ordinal lookup table for switching on RTMDataAdapter.ClientState. */
public final class ClientStateMap {
    /**
     * Sized to the enum's constant count; any constant not set in the block below keeps the value
     * 0.
     */
    public static final int[] $SwitchMap$com$allalix$cp$dataadapter$RTMDataAdapter$ClientState = new int[RTMDataAdapter.ClientState.values().length];

    static {
        $SwitchMap$com$allalix$cp$dataadapter$RTMDataAdapter$ClientState[RTMDataAdapter.ClientState.Background.ordinal()] = 1;
        $SwitchMap$com$allalix$cp$dataadapter$RTMDataAdapter$ClientState[RTMDataAdapter.ClientState.Foreground.ordinal()] = 2;
        $SwitchMap$com$allalix$cp$dataadapter$RTMDataAdapter$ClientState[RTMDataAdapter.ClientState.ProgramCrash.ordinal()] = 3;
        $SwitchMap$com$allalix$cp$dataadapter$RTMDataAdapter$ClientState[RTMDataAdapter.ClientState.AnswerPhone.ordinal()] = 4;
    }
}
