package vn.cyrorel.mbanking.interfaces;

/**
 * Item callbacks that pass a position and a caller-defined type code.
 */
public interface IOnItemClick {
    void onClickItem(int pos, int type);
    void onClickToolTip(int pos, int type);
}
