/*
 * Reports the platform this build targets as a fixed string, always "neoforge", with no state.
 */
package architectury_inject_itemphysicsfire_common_24a3a9683bb4466c98cc47d1107db337_2257c0bca5f476af7c5423ee4cf80d2248aa4a4c3652408788ad719f4505fd1fitemphysicsfire100common1211devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
