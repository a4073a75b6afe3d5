// Stand-in for the Agora RTC SDK's constants (io.agora.rtc.Constants): only the audio profile and scenario
// that the app passes to RtcEngine.setAudioProfile.
package io.agora.rtc;

public class Constants {

    public enum AudioProfile {
        SPEECH_STANDARD(1);

        private final int value;

        AudioProfile(int value) {
            this.value = value;
        }

        public static int getValue(AudioProfile profile) {
            return profile.value;
        }
    }

    public enum AudioScenario {
        EDUCATION(1);

        private final int value;

        AudioScenario(int value) {
            this.value = value;
        }

        public static int getValue(AudioScenario scenario) {
            return scenario.value;
        }
    }
}
