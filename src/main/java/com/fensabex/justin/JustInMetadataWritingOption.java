/*
 * Two metadata writing options, START and END, with fixed integer codes 0 and 1 returned by
 * getValue().
 */
package com.fensabex.justin;

@SuppressWarnings("unused")
public enum JustInMetadataWritingOption {

    JUST_IN_METADATA_WRITING_OPTION_START(0),
    JUST_IN_METADATA_WRITING_OPTION_END(1);

    private final int value;

    private JustInMetadataWritingOption(int value) {
        this.value = value;
    }

    public int getValue(){
        return value;
    }


}
