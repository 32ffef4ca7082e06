/*
 * Shows one prize chosen by the integer "ID" extra. onCreate loads the Prize record and builds its
 * detail rows into a ListView through PrizeDetailsBinder. It then wires two buttons that toast
 * fields of the loaded prize. The prize is fetched once in onCreate and then shared by both click
 * handlers.
 */
package ir.lorvavio.parsian.view.parsian;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.PrizeDetailsBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.models.parsian.Prize;
import ir.lorvavio.parsian.models.parsian.PrizeDetails;

import java.util.ArrayList;
import java.util.List;

public class PrizeDetailsActivity extends AppCompatActivity {
    int ID;
    Prize prize;
    List<PrizeDetails> allprizedetails;
    Button btn_goods, btn_prizegoods;
    ListView lv_prizedetils;
    PrizeDetailsBinder adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_details);
        // Expects the launching Intent to carry extras with an "ID" int. getExtras() returns null
        // when none were put, so a bare Intent fails here.
        ID = getIntent().getExtras().getInt("ID");
        btn_goods = findViewById(R.id.prized_btn_goods);
        btn_prizegoods = findViewById(R.id.prized_btn_prizegoods);
        lv_prizedetils = findViewById(R.id.lv_prizedetils);
        allprizedetails= new ArrayList<>();
        Prize prize_ = new Prize(this);
        // getPrize is called between open() and close() on the same Prize instance. This fills the
        // prize field before the helper is closed, and the later handlers only read that field.
        prize_.open();
        prize=prize_.getPrize(ID);
        prize_.close();
        allprizedetails=new PrizeDetails(this).GetDetails(prize);
        adapter=new PrizeDetailsBinder(this,allprizedetails);
        lv_prizedetils.setAdapter(adapter);
        btn_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToast.makeText(PrizeDetailsActivity.this, prize.getGoods(),MyToast.LENGTH_SHORT);
            }
        });
        btn_prizegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToast.makeText(PrizeDetailsActivity.this, prize.getPrizeGoods(),MyToast.LENGTH_SHORT);
                MyToast.makeText(PrizeDetailsActivity.this, prize.getPattern(),MyToast.LENGTH_SHORT);
            }
        });
        MyToast.makeText(this,prize.getPatternName(),MyToast.LENGTH_SHORT);
    }
}
