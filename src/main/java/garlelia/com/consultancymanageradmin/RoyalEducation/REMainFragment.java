/*
 * Hosts a bottom navigation bar whose four items each swap a fresh child screen into
 * re_home_frame, starting on the home screen. The frame is changed through the activity's fragment
 * manager without back stack entries, so Back does not undo tab changes. Instead, onBackPressed
 * first returns to the home tab, then pops the fragment back stack, and finally finishes the
 * activity.
 */
package garlelia.com.consultancymanageradmin.RoyalEducation;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.AbroadStudyFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.GalleryFragment;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.Notice.NoticeTabFragment;
import garlelia.com.consultancymanageradmin.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class REMainFragment extends Fragment implements OnBackPressed{
  BottomNavigationView bottomNavigationView;
  Toolbar toolbar;
  private Context context;
  private String branchName = "";


  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_rehome, container, false);
    ButterKnife.bind(this, view);
    // Also set in onAttach; both assignments hold the host activity.
    context = getActivity();
    // Must follow binding, since init touches toolbar and initNavigation touches the navigation
    // bar; the first home screen is placed by init, not by selecting a tab.
    init();
    initNavigation();
    return view;
  }

  /**
   * Requires the host to be MainActivity, since both calls cast to it. The home screen replaces
   * whatever re_home_frame held, through the activity's fragment manager.
   */
  private void init(){
    toolbar.setVisibility(View.GONE);
    ((MainActivity)context).getSupportActionBar().setTitle(R.string.app_name);
    ((MainActivity) context).getSupportFragmentManager().beginTransaction()
        .replace(R.id.re_home_frame, new REHomeFragment())
        .commit();

  }

  private void initNavigation(){
    bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(MenuItem item) {
        // Each selection creates a new instance, so revisiting a tab rebuilds its screen. Unlisted
        // ids change nothing but still return true, which marks the item as selected.
        switch (item.getItemId()) {
          case R.id.about:
            loadFragment(new REHomeFragment());
            break;
          case R.id.services:
            loadFragment(new NoticeTabFragment());
            break;
          case R.id.abroad_study:
            loadFragment(new AbroadStudyFragment());
            break;
          case R.id.gallery:
            loadFragment(new GalleryFragment());
            break;
        }
        return true;
      }
    });
  }

  private void loadFragment(Fragment childFragment) {
    ((MainActivity) context).getSupportFragmentManager().beginTransaction()
        .replace(R.id.re_home_frame,childFragment)
        .commit();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onBackPressed() {
    // setSelectedItemId fires the listener above, which reloads the home screen, so one Back press
    // from another tab shows home; a further press then pops the back stack or finishes the
    // activity.
    if (bottomNavigationView.getSelectedItemId() != R.id.about){
       bottomNavigationView.setSelectedItemId(R.id.about);
    } else  if (getFragmentManager().getBackStackEntryCount() > 0) {
      getFragmentManager().popBackStack();
    } else {
      ((MainActivity)context).finish();
    }
  }
}
