/*
 * Hosts a text view that, when tapped, opens a CouponBottomSheetDialog with a comma-separated
 * coupon string. The entry picked in the sheet is written back into that same text view.
 */
package vn.cyrorel.mbanking.activity.ekyc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import vn.cyrorel.mbanking.R;

public class MainActivity extends AppCompatActivity {
    public TextView couponText;
    public CouponBottomSheetDialog couponDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        couponText = findViewById(R.id.textView81);



        couponText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a fixed literal, so the isEmpty check below always passes here.
                String coupon = "Test1,Test2,TestBa";
                if (!coupon.isEmpty()) {
                    CouponBottomSheetDialog couponBottomSheetDialog = new CouponBottomSheetDialog(coupon, new CouponBottomSheetDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(String s) {
                            couponText.setText(s);
                        }
                    });
                    // Keeps the shown sheet in a public field so other code in the activity can
                    // reach it.
                    couponDialog = couponBottomSheetDialog;
                    couponDialog.show(getSupportFragmentManager(), "CouponBottomSheetDialog");
                }
            }
        });
    }
}
