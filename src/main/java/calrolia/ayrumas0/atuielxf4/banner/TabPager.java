/*
 * Container view that inflates a pager layout holding the bottom TabLayout and a fragment
 * container, and forwards page index, listener and module lookups to that tab bar. loadModules
 * must run first: it initialises TabManager, hides the bar and clears the container's padding when
 * there are fewer than two modules, and passes the module list to the tab bar. Until then, every
 * lookup works on an empty list and returns -1 or null.
 */
package calrolia.ayrumas0.atuielxf4.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.List;

import com.chicken.luckycome.R;

import app.tabs.TabManager;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;

public class TabPager extends RelativeLayout {

    private final TabLayout tabLayout;
    /**
     * Shared TabManager instance used as the source of modules.
     */
    private final TabManager moduleManager = TabManager.getInstance();

    public TabPager(Context context) {
        this(context, null);
    }

    public TabPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TabPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.qfq_pager, this);
        tabLayout = findViewById(R.id.bottom_tab_view);
    }

    public int getCurPageIndex() {
        return tabLayout.getCurPageIndex();
    }

    public int getPageSize() {
        return tabLayout.getTabSize();
    }

    public TabLayout.OnTabSelectedListener getOnTabSelectedListener() {
        return tabLayout.getOnTabSelectedListener();
    }

    public void setCurPage(int position) {
        tabLayout.setCurPosition(position);
    }

    public void setOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        tabLayout.setOnTabSelectedListener(onTabSelectedListener);
    }


    public int findPageByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        // Returns the first page whose config URL ends with url; for example, "home" matches
        // "a/home" but not "home/a". An empty url or no match gives -1.
        int pageSize = getPageSize();
        for (int i = 0; i < pageSize; i++) {
            // getModule cannot return null here, because i stays below the page size.
            QfqModuleConfig config = getModule(i).getConfig();
            if (config != null && !TextUtils.isEmpty(config.getUrl())) {
                if (config.getUrl().endsWith(url)) {
                    return i;
                }
            }
        }
        return -1;
    }


    public void loadModules(Context context) {
        moduleManager.init(context);
        List<IQfqModule> moduleList = moduleManager.getModules();
        // With zero or one module the bar is hidden and the fragment container loses its padding;
        // setData still runs, and for a null or empty list it builds nothing.
        if (moduleList == null || moduleList.size() <= 1) {
            tabLayout.setVisibility(GONE);
            findViewById(R.id.fragment_container).setPadding(0, 0, 0, 0);
        }
        tabLayout.setData(moduleManager.getModules());
    }

    public int getModulePosition(String moduleName) {
        IQfqModule module = tabLayout.findModuleByName(moduleName);
        // tmpPos is the index that setData stored; the result is -1 when no module has that name
        // or its config is null.
        return module == null || module.getConfig() == null ? -1 : module.getConfig().getTmpPos();
    }

    /**
     * Get the module from the tab layout
     */
    public IQfqModule getModule(int position) {
        return tabLayout.getModule(position);
    }

    public IQfqModule getModuleByName(String moduleName) {
        return tabLayout.findModuleByName(moduleName);
    }

}
