// Stand-in for the OnCompleteListener of the broooapps OTP EditText widget (no registry here serves
// it): told the code once every box of the OTP view is filled.
package com.broooapps.otpedittext2;

public interface OnCompleteListener {
    void onComplete(String value);
}
