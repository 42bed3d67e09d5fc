/*
 * Keeps two fixed lists in a companion object: seven VigilanceImage entries, each pairing a
 * drawable with a name and a source link, and nine lowercase keywords.
 */
package app.collections2

import rocks.tommylee.apps.zen.R

class VigilanceData {

    companion object {
        /**
         * arrayListOf gives mutable lists shared through the companion, so a caller that adds or
         * removes entries changes them for every other user.
         */
        val images = arrayListOf(
            VigilanceImage(R.drawable.cat1, "cat 1", "https://unsplash.com/photos/eMzblc6JmXM"),
            VigilanceImage(R.drawable.cat2, "cat 2", "https://unsplash.com/photos/zBvVuRJ71vU"),
            VigilanceImage(R.drawable.cat3, "cat 3", "https://unsplash.com/photos/93AcQpzcASE"),
            VigilanceImage(R.drawable.cat4, "cat 4", "https://unsplash.com/photos/rW-I87aPY5Y"),
            VigilanceImage(R.drawable.cat5, "cat 5", "https://unsplash.com/photos/CEx86maLUSc"),
            VigilanceImage(R.drawable.cat6, "cat 6", "https://unsplash.com/photos/gKXKBY-C-Dk"),
            VigilanceImage(R.drawable.cat7, "cat 7", "https://unsplash.com/photos/SAKLELG-pO8"),
        )

        val keywords = arrayListOf(
            "wrist",
            "wrists",
            "suicide",
            "suicides",
            "kill",
            "shoot",
            "death",
            "dying",
            "die"
        )

    }

}
