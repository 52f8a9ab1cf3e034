// Stand-in for the Appodeal ads SDK, which is not served: the user facts the app hands to the ad network.
package com.appodeal.ads;

public final class UserSettings {
    private int age;

    public UserSettings setAge(int age) {
        this.age = age;
        return this;
    }
}
