package ads;

/**
 * Keys handed to the ad SDKs.
 */
public class ARC {
    // Placeholder: no real SDK key ships with this build.
    public static final String APPLOVIN_SDK_KEY = "placeholder-sdk-key";
}
