package ir.lorvavio.parsian.view.parsian;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.PrizeBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.databinding.ActivityPrizeBinding;
import ir.lorvavio.parsian.models.parsian.Prize;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Prize schemes kept in the Prize table. The button fetches them from admin/GetPrize (body
 * {CID}); the reply's message is the compressed array Prize.FillData stores. A row opens
 * PrizeDetailsActivity with its ID.
 */
public class PrizeActivity extends AppCompatActivity {

    ActivityPrizeBinding binding;
    List<Prize> prizes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.invoices_title_prize));
        binding.prizeList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, PrizeDetailsActivity.class);
            intent.putExtra("ID", prizes.get(position).getID());
            startActivity(intent);
        });
        binding.prizeBtnGetprize.setOnClickListener(v -> GetPrize());
        FillData();
    }

    void GetPrize() {
        try {
            AppSetting appSetting = new AppSetting(this);
            JSONObject body = new JSONObject();
            body.put("CID", appSetting.GetAdminID());
            new RequestOperatins(null, body.toString(), 1, appSetting.getGetPrize_URL(), this, 0, null, true)
                    .SetonResultHttpListenner((response, code, tag) -> {
                        if (response.Status == 0) {
                            Prize prize = new Prize(this);
                            prize.FillData(response.Message);
                            // FillData stores on a background task and closes its progress
                            // dialog when done; the list is read again then.
                            if (prize.pDialog != null)
                                prize.pDialog.setOnDismissListener(d -> FillData());
                            else
                                FillData();
                        } else {
                            MyToast.makeText(this, response.Message, MyToast.LENGTH_SHORT);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void FillData() {
        Prize prize = new Prize(this);
        prize.open();
        prizes = prize.getAllProducts();
        prize.close();
        binding.prizeList.setAdapter(new PrizeBinder(this, prizes));
    }
}
