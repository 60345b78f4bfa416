/*
 * Holds the card-check options that the native card validators receive; the defaults are
 * auto-check off and type 0.
 */
package ai.icenter.face3d.native_lib;

public class CardConfig {
    public boolean isCheckAutoCard;
    public int type;

    public CardConfig() {
        this.isCheckAutoCard = false;
        this.type = 0;
    }

    public CardConfig(boolean isCheckAutoCard, int type) {
        this.isCheckAutoCard = isCheckAutoCard;
        this.type = type;
    }

}
