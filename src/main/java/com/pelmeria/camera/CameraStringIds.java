/*
 * Holds int constants under string-style names, one public static final field each, with no logic
 * or state. Each is set from a literal, so javac copies the value into every class that reads it,
 * and an edited value reaches a reader only after that reader is recompiled.
 */
package com.pelmeria.camera;

/**
 * Resource id constants used by the camera module.
 **/
public final class CameraStringIds {

    public final static int bank_card  = 2131427328;
    public final static int failed  = 2131427329;
    public final static int flash_close  = 2131427330;
    public final static int flash_open  = 2131427331;
    public final static int hk_macao_taiwan_passes_negative  = 2131427332;
    public final static int hk_macao_taiwan_passes_positive  = 2131427333;
    public final static int idcard_negative  = 2131427337;
    public final static int idcard_positive  = 2131427338;
    public final static int images_info  = 2131427339;
    public final static int iv_cancle  = 2131427340;
    public final static int passport_entry_and_exit  = 2131427341;
    public final static int passport_person_info  = 2131427342;
    public final static int success  = 2131427343;
    public final static int take_button  = 2131427344;




}
