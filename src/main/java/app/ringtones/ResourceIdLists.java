/*
 * Holds two fixed, ordered lists of Android resource ids, one of drawables and one of string
 * resources, filled once in the constructor and then handed out by reference. Position in each
 * list is the only link between an entry and its resource name. Index i of the string list holds
 * sound(i+1). Index i of the drawable list holds face(i+1) up to index 99, with the device icon at
 * index 100. Both lists end up with 101 entries, so getSoundCount starts at 101.
 */
package app.ringtones;

import com.kt.djringtones.R;

import java.util.ArrayList;

public class ResourceIdLists {
    /**
     * Drawable ids in load order. Final only fixes the reference, so the list contents can still
     * change, including through callers of getFaceIds.
     */
    private final ArrayList<Integer> faceIds = new ArrayList<>();
    /**
     * String resource ids for sound names, in load order. getSoundCount reports its size, and
     * getSoundIds exposes this same list.
     */
    private final ArrayList<Integer> soundIds = new ArrayList<>();

    /**
     * Field initializers run before the constructor body, so both lists are empty at this point
     * and each loader runs exactly once per instance. Every new ResourceIdLists builds its own
     * pair of lists rather than sharing them with other instances.
     */
    public ResourceIdLists() {
        // load the face pictures (R.drawable.face1 to face100, plus the device icon).
        if (faceIds.isEmpty()) {
            loadFaceIds();
        }
        if (soundIds.isEmpty()) {
            loadSoundIds();
        }
    }

    /**
     * Appends ids in order, so a face drawable's index is its number minus one: face1 lands at
     * index 0 and face100 at index 99. Calling this again would append a second copy after the
     * first 101 entries. The constructor's isEmpty guard limits it to one run.
     */
    private void loadFaceIds() {
        faceIds.add(R.drawable.face1);
        faceIds.add(R.drawable.face2);
        faceIds.add(R.drawable.face3);
        faceIds.add(R.drawable.face4);
        faceIds.add(R.drawable.face5);
        faceIds.add(R.drawable.face6);
        faceIds.add(R.drawable.face7);
        faceIds.add(R.drawable.face8);
        faceIds.add(R.drawable.face9);
        faceIds.add(R.drawable.face10);
        faceIds.add(R.drawable.face11);
        faceIds.add(R.drawable.face12);
        faceIds.add(R.drawable.face13);
        faceIds.add(R.drawable.face14);
        faceIds.add(R.drawable.face15);
        faceIds.add(R.drawable.face16);
        faceIds.add(R.drawable.face17);
        faceIds.add(R.drawable.face18);
        faceIds.add(R.drawable.face19);
        faceIds.add(R.drawable.face20);
        faceIds.add(R.drawable.face21);
        faceIds.add(R.drawable.face22);
        faceIds.add(R.drawable.face23);
        faceIds.add(R.drawable.face24);
        faceIds.add(R.drawable.face25);
        faceIds.add(R.drawable.face26);
        faceIds.add(R.drawable.face27);
        faceIds.add(R.drawable.face28);
        faceIds.add(R.drawable.face29);
        faceIds.add(R.drawable.face30);
        faceIds.add(R.drawable.face31);
        faceIds.add(R.drawable.face32);
        faceIds.add(R.drawable.face33);
        faceIds.add(R.drawable.face34);
        faceIds.add(R.drawable.face35);
        faceIds.add(R.drawable.face36);
        faceIds.add(R.drawable.face37);
        faceIds.add(R.drawable.face38);
        faceIds.add(R.drawable.face39);
        faceIds.add(R.drawable.face40);
        faceIds.add(R.drawable.face41);
        faceIds.add(R.drawable.face42);
        faceIds.add(R.drawable.face43);
        faceIds.add(R.drawable.face44);
        faceIds.add(R.drawable.face45);
        faceIds.add(R.drawable.face46);
        faceIds.add(R.drawable.face47);
        faceIds.add(R.drawable.face48);
        faceIds.add(R.drawable.face49);
        faceIds.add(R.drawable.face50);
        faceIds.add(R.drawable.face51);
        faceIds.add(R.drawable.face52);
        faceIds.add(R.drawable.face53);
        faceIds.add(R.drawable.face54);
        faceIds.add(R.drawable.face55);
        faceIds.add(R.drawable.face56);
        faceIds.add(R.drawable.face57);
        faceIds.add(R.drawable.face58);
        faceIds.add(R.drawable.face59);
        faceIds.add(R.drawable.face60);
        faceIds.add(R.drawable.face61);
        faceIds.add(R.drawable.face62);
        faceIds.add(R.drawable.face63);
        faceIds.add(R.drawable.face64);
        faceIds.add(R.drawable.face65);
        faceIds.add(R.drawable.face66);
        faceIds.add(R.drawable.face67);
        faceIds.add(R.drawable.face68);
        faceIds.add(R.drawable.face69);
        faceIds.add(R.drawable.face70);
        faceIds.add(R.drawable.face71);
        faceIds.add(R.drawable.face72);
        faceIds.add(R.drawable.face73);
        faceIds.add(R.drawable.face74);
        faceIds.add(R.drawable.face75);
        faceIds.add(R.drawable.face76);
        faceIds.add(R.drawable.face77);
        faceIds.add(R.drawable.face78);
        faceIds.add(R.drawable.face79);
        faceIds.add(R.drawable.face80);
        faceIds.add(R.drawable.face81);
        faceIds.add(R.drawable.face82);
        faceIds.add(R.drawable.face83);
        faceIds.add(R.drawable.face84);
        faceIds.add(R.drawable.face85);
        faceIds.add(R.drawable.face86);
        faceIds.add(R.drawable.face87);
        faceIds.add(R.drawable.face88);
        faceIds.add(R.drawable.face89);
        faceIds.add(R.drawable.face90);
        faceIds.add(R.drawable.face91);
        faceIds.add(R.drawable.face92);
        faceIds.add(R.drawable.face93);
        faceIds.add(R.drawable.face94);
        faceIds.add(R.drawable.face95);
        faceIds.add(R.drawable.face96);
        faceIds.add(R.drawable.face97);
        faceIds.add(R.drawable.face98);
        faceIds.add(R.drawable.face99);
        faceIds.add(R.drawable.face100);
        // The device icon is appended last, at index 100, making the list one entry longer than
        // the numbered faces. The about dialog also uses this same icon.
        faceIds.add(R.drawable.deviceicon);
    }

    /**
     * Appends the string ids in order, so sound n sits at index n minus 1. For example, index 0 is
     * sound1 and index 100 is sound101.
     */
    private void loadSoundIds() {
        // load the sound name strings (R.string.sound1 to sound101).
        soundIds.add(R.string.sound1);
        soundIds.add(R.string.sound2);
        soundIds.add(R.string.sound3);
        soundIds.add(R.string.sound4);
        soundIds.add(R.string.sound5);
        soundIds.add(R.string.sound6);
        soundIds.add(R.string.sound7);
        soundIds.add(R.string.sound8);
        soundIds.add(R.string.sound9);
        soundIds.add(R.string.sound10);
        soundIds.add(R.string.sound11);
        soundIds.add(R.string.sound12);
        soundIds.add(R.string.sound13);
        soundIds.add(R.string.sound14);
        soundIds.add(R.string.sound15);
        soundIds.add(R.string.sound16);
        soundIds.add(R.string.sound17);
        soundIds.add(R.string.sound18);
        soundIds.add(R.string.sound19);
        soundIds.add(R.string.sound20);
        soundIds.add(R.string.sound21);
        soundIds.add(R.string.sound22);
        soundIds.add(R.string.sound23);
        soundIds.add(R.string.sound24);
        soundIds.add(R.string.sound25);
        soundIds.add(R.string.sound26);
        soundIds.add(R.string.sound27);
        soundIds.add(R.string.sound28);
        soundIds.add(R.string.sound29);
        soundIds.add(R.string.sound30);
        soundIds.add(R.string.sound31);
        soundIds.add(R.string.sound32);
        soundIds.add(R.string.sound33);
        soundIds.add(R.string.sound34);
        soundIds.add(R.string.sound35);
        soundIds.add(R.string.sound36);
        soundIds.add(R.string.sound37);
        soundIds.add(R.string.sound38);
        soundIds.add(R.string.sound39);
        soundIds.add(R.string.sound40);
        soundIds.add(R.string.sound41);
        soundIds.add(R.string.sound42);
        soundIds.add(R.string.sound43);
        soundIds.add(R.string.sound44);
        soundIds.add(R.string.sound45);
        soundIds.add(R.string.sound46);
        soundIds.add(R.string.sound47);
        soundIds.add(R.string.sound48);
        soundIds.add(R.string.sound49);
        soundIds.add(R.string.sound50);
        soundIds.add(R.string.sound51);
        soundIds.add(R.string.sound52);
        soundIds.add(R.string.sound53);
        soundIds.add(R.string.sound54);
        soundIds.add(R.string.sound55);
        soundIds.add(R.string.sound56);
        soundIds.add(R.string.sound57);
        soundIds.add(R.string.sound58);
        soundIds.add(R.string.sound59);
        soundIds.add(R.string.sound60);
        soundIds.add(R.string.sound61);
        soundIds.add(R.string.sound62);
        soundIds.add(R.string.sound63);
        soundIds.add(R.string.sound64);
        soundIds.add(R.string.sound65);
        soundIds.add(R.string.sound66);
        soundIds.add(R.string.sound67);
        soundIds.add(R.string.sound68);
        soundIds.add(R.string.sound69);
        soundIds.add(R.string.sound70);
        soundIds.add(R.string.sound71);
        soundIds.add(R.string.sound72);
        soundIds.add(R.string.sound73);
        soundIds.add(R.string.sound74);
        soundIds.add(R.string.sound75);
        soundIds.add(R.string.sound76);
        soundIds.add(R.string.sound77);
        soundIds.add(R.string.sound78);
        soundIds.add(R.string.sound79);
        soundIds.add(R.string.sound80);
        soundIds.add(R.string.sound81);
        soundIds.add(R.string.sound82);
        soundIds.add(R.string.sound83);
        soundIds.add(R.string.sound84);
        soundIds.add(R.string.sound85);
        soundIds.add(R.string.sound86);
        soundIds.add(R.string.sound87);
        soundIds.add(R.string.sound88);
        soundIds.add(R.string.sound89);
        soundIds.add(R.string.sound90);
        soundIds.add(R.string.sound91);
        soundIds.add(R.string.sound92);
        soundIds.add(R.string.sound93);
        soundIds.add(R.string.sound94);
        soundIds.add(R.string.sound95);
        soundIds.add(R.string.sound96);
        soundIds.add(R.string.sound97);
        soundIds.add(R.string.sound98);
        soundIds.add(R.string.sound99);
        soundIds.add(R.string.sound100);
        // This is the last entry. After it the list holds 101 ids, the same count as the face list
        // and the value getSoundCount first reports.
        soundIds.add(R.string.sound101);
    }

    /**
     * Reads the live size of soundIds, so it is 101 after construction but follows any additions
     * or removals made through getSoundIds. It never looks at the face list.
     */
    public int getSoundCount() {
        return soundIds.size();
    }

    /**
     * Returns the internal list itself rather than a copy. Edits by a caller change what every
     * other holder of this instance sees and can break the index-to-resource order set up by
     * loadFaceIds.
     */
    public ArrayList<Integer> getFaceIds() {
        return faceIds;
    }

    /**
     * This is also the internal list, not a copy. Removing an entry here lowers getSoundCount and
     * shifts every later sound one index down.
     */
    public ArrayList<Integer> getSoundIds() {
        return soundIds;
    }
}
