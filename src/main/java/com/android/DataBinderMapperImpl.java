/*
 * Maps layout resource ids and view tag strings to binding classes, implementing the androidx
 * DataBinderMapper methods. A layout id is first turned into a local number from 1 to 30 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number and checks the root view's
 * tag against the one expected "layout/<name>_0" string before building the matching *BindingImpl.
 * getLayoutId goes the other way, from tag string back to layout id, through InnerLayoutIdLookup.
 * All tables are filled once by static initializers and only read afterwards.
 */
package com.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.databinding.ActivityAudioPlayerBindingImpl;
import com.android.databinding.ActivityChatBindingImpl;
import com.android.databinding.ActivityGalleryBindingImpl;
import com.android.databinding.ActivityGoogleDriveBindingImpl;
import com.android.databinding.ActivityImageBindingImpl;
import com.android.databinding.ActivityImagePagerBindingImpl;
import com.android.databinding.ActivityMainBindingImpl;
import com.android.databinding.ActivityShareBindingImpl;
import com.android.databinding.ActivityTutorialBindingImpl;
import com.android.databinding.ActivityVideoPlayerBindingImpl;
import com.android.databinding.DialogBiometricBindingImpl;
import com.android.databinding.DialogSubscriptionBindingImpl;
import com.android.databinding.FragmentChatBindingImpl;
import com.android.databinding.FragmentGalleryBindingImpl;
import com.android.databinding.FragmentSettingBindingImpl;
import com.android.databinding.GridGalleryBindingImpl;
import com.android.databinding.GridPagerBindingImpl;
import com.android.databinding.GridTabBindingImpl;
import com.android.databinding.GridTutorialBindingImpl;
import com.android.databinding.LayoutToolbarBackBindingImpl;
import com.android.databinding.LayoutToolbarBindingImpl;
import com.android.databinding.ListChatAudioBindingImpl;
import com.android.databinding.ListChatContactBindingImpl;
import com.android.databinding.ListChatDocumentBindingImpl;
import com.android.databinding.ListChatImageBindingImpl;
import com.android.databinding.ListChatMapBindingImpl;
import com.android.databinding.ListChatMessageBindingImpl;
import com.android.databinding.ListConversationBindingImpl;
import com.android.databinding.ListGalleryBindingImpl;
import com.android.databinding.ListHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown inputs get 0 or null rather than an exception. The exceptions are a known layout whose
 * view has no tag, and, in the single-view overload, a known layout whose view has an unexpected
 * tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder relies on that to tell known layouts (1 to 30) from unknown ones. Each value
   * must stay unique and match exactly one case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAUDIOPLAYER = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYGALLERY = 3;

  private static final int LAYOUT_ACTIVITYGOOGLEDRIVE = 4;

  private static final int LAYOUT_ACTIVITYIMAGE = 5;

  private static final int LAYOUT_ACTIVITYIMAGEPAGER = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYSHARE = 8;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 9;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 10;

  private static final int LAYOUT_DIALOGBIOMETRIC = 11;

  private static final int LAYOUT_DIALOGSUBSCRIPTION = 12;

  private static final int LAYOUT_FRAGMENTCHAT = 13;

  private static final int LAYOUT_FRAGMENTGALLERY = 14;

  private static final int LAYOUT_FRAGMENTSETTING = 15;

  private static final int LAYOUT_GRIDGALLERY = 16;

  private static final int LAYOUT_GRIDPAGER = 17;

  private static final int LAYOUT_GRIDTAB = 18;

  private static final int LAYOUT_GRIDTUTORIAL = 19;

  private static final int LAYOUT_LAYOUTTOOLBAR = 20;

  private static final int LAYOUT_LAYOUTTOOLBARBACK = 21;

  private static final int LAYOUT_LISTCHATAUDIO = 22;

  private static final int LAYOUT_LISTCHATCONTACT = 23;

  private static final int LAYOUT_LISTCHATDOCUMENT = 24;

  private static final int LAYOUT_LISTCHATIMAGE = 25;

  private static final int LAYOUT_LISTCHATMAP = 26;

  private static final int LAYOUT_LISTCHATMESSAGE = 27;

  private static final int LAYOUT_LISTCONVERSATION = 28;

  private static final int LAYOUT_LISTGALLERY = 29;

  private static final int LAYOUT_LISTHEADER = 30;

  /**
   * Translates layout ids (the R.layout constants) into the local numbers above, with capacity
   * sized for the 30 puts below. Adding a layout needs four changes together: a new constant, a
   * put here, a switch case, and an InnerLayoutIdLookup entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put pairs one layout id with one local number. A second put with an equal key would
    // overwrite the first, so every listed layout must have a distinct id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.activity_audio_player, LAYOUT_ACTIVITYAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.activity_google_drive, LAYOUT_ACTIVITYGOOGLEDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.activity_image_pager, LAYOUT_ACTIVITYIMAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.dialog_biometric, LAYOUT_DIALOGBIOMETRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.dialog_subscription, LAYOUT_DIALOGSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.grid_gallery, LAYOUT_GRIDGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.grid_pager, LAYOUT_GRIDPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.grid_tab, LAYOUT_GRIDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.grid_tutorial, LAYOUT_GRIDTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.layout_toolbar_back, LAYOUT_LAYOUTTOOLBARBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.list_chat_audio, LAYOUT_LISTCHATAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.list_chat_contact, LAYOUT_LISTCHATCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.list_chat_document, LAYOUT_LISTCHATDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.list_chat_image, LAYOUT_LISTCHATIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.list_chat_map, LAYOUT_LISTCHATMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.list_chat_message, LAYOUT_LISTCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.list_conversation, LAYOUT_LISTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.list_gallery, LAYOUT_LISTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.R.layout.list_header, LAYOUT_LISTHEADER);
  }

  /**
   * Builds the binding for one inflated root view. For example, for layoutId activity_chat the
   * lookup yields 2, and a view tagged "layout/activity_chat_0" gets an ActivityChatBindingImpl.
   * Any layoutId absent from the table yields 0, and the method returns null without reading the
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0, which the next check treats as a layout not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views from other
      // layouts may be untagged. A null view for a known layout fails here with a
      // NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected before any case runs, so this RuntimeException takes priority
        // over the per-layout IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 30 has a case, and each case either returns or throws.
      // Control therefore reaches the final return null only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOPLAYER: {
          // equals is called on the literal, so a tag that is not a String simply compares
          // unequal. Only the exact "_0" string matches; a tag such as
          // "layout/activity_audio_player_1" falls through to the throw.
          if("layout/activity_audio_player_0".equals(tag)) {
            return new ActivityAudioPlayerBindingImpl(component, view);
          }
          // The message carries the received tag so the mismatch can be seen. Every case below
          // repeats this return-or-throw pattern with its own layout name and tag string.
          throw new IllegalArgumentException("The tag for activity_audio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOOGLEDRIVE: {
          if("layout/activity_google_drive_0".equals(tag)) {
            return new ActivityGoogleDriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_drive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPAGER: {
          if("layout/activity_image_pager_0".equals(tag)) {
            return new ActivityImagePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIOMETRIC: {
          if("layout/dialog_biometric_0".equals(tag)) {
            return new DialogBiometricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_biometric is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTION: {
          if("layout/dialog_subscription_0".equals(tag)) {
            return new DialogSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDGALLERY: {
          if("layout/grid_gallery_0".equals(tag)) {
            return new GridGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDPAGER: {
          if("layout/grid_pager_0".equals(tag)) {
            return new GridPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDTAB: {
          if("layout/grid_tab_0".equals(tag)) {
            return new GridTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDTUTORIAL: {
          if("layout/grid_tutorial_0".equals(tag)) {
            return new GridTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARBACK: {
          if("layout/layout_toolbar_back_0".equals(tag)) {
            return new LayoutToolbarBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_back is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHATAUDIO: {
          if("layout/list_chat_audio_0".equals(tag)) {
            return new ListChatAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chat_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHATCONTACT: {
          if("layout/list_chat_contact_0".equals(tag)) {
            return new ListChatContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chat_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHATDOCUMENT: {
          if("layout/list_chat_document_0".equals(tag)) {
            return new ListChatDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chat_document is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHATIMAGE: {
          if("layout/list_chat_image_0".equals(tag)) {
            return new ListChatImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chat_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHATMAP: {
          if("layout/list_chat_map_0".equals(tag)) {
            return new ListChatMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chat_map is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHATMESSAGE: {
          if("layout/list_chat_message_0".equals(tag)) {
            return new ListChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCONVERSATION: {
          if("layout/list_conversation_0".equals(tag)) {
            return new ListConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTGALLERY: {
          if("layout/list_gallery_0".equals(tag)) {
            return new ListGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTHEADER: {
          if("layout/list_header_0".equals(tag)) {
            return new ListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, so callers get null
    // instead of an exception.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. A null or empty array returns null at once,
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check must come first so that views[0] below is never indexed on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; unknown ids return null without reading any
    // tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null element at index 0 throws
      // NullPointerException, and a null tag there throws RuntimeException for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so once the tag check passes, the method ends at return
      // null for every layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a view tag back to its layout id. For example, "layout/grid_tab_0" yields the grid_tab
   * layout id, while "layout/grid_tab" (no suffix) or null yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is compared with null before unboxing, because unboxing a missing entry would
    // throw NullPointerException. 0 serves as the not-found value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, so convertBrIdToString(0) returns "_all". Any other id returns null,
   * the SparseArray result for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a new androidx baseAdapters
   * DataBinderMapperImpl. Nothing is cached, so two calls return distinct lists and distinct
   * mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout table in a nested class. The JVM initializes that class, and so runs
   * its static block, only on first access to sKeys. That happens the first time getLayoutId
   * receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same "layout/<name>_0" strings that getDataBinder checks. Each entry must
     * stay in step with the matching case there and with INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each put maps a tag string to a layout id, the inverse of the tag checks in getDataBinder.
      // Every key is a distinct string, so no entry overwrites another.
      sKeys.put("layout/activity_audio_player_0", com.android.R.layout.activity_audio_player);
      sKeys.put("layout/activity_chat_0", com.android.R.layout.activity_chat);
      sKeys.put("layout/activity_gallery_0", com.android.R.layout.activity_gallery);
      sKeys.put("layout/activity_google_drive_0", com.android.R.layout.activity_google_drive);
      sKeys.put("layout/activity_image_0", com.android.R.layout.activity_image);
      sKeys.put("layout/activity_image_pager_0", com.android.R.layout.activity_image_pager);
      sKeys.put("layout/activity_main_0", com.android.R.layout.activity_main);
      sKeys.put("layout/activity_share_0", com.android.R.layout.activity_share);
      sKeys.put("layout/activity_tutorial_0", com.android.R.layout.activity_tutorial);
      sKeys.put("layout/activity_video_player_0", com.android.R.layout.activity_video_player);
      sKeys.put("layout/dialog_biometric_0", com.android.R.layout.dialog_biometric);
      sKeys.put("layout/dialog_subscription_0", com.android.R.layout.dialog_subscription);
      sKeys.put("layout/fragment_chat_0", com.android.R.layout.fragment_chat);
      sKeys.put("layout/fragment_gallery_0", com.android.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_setting_0", com.android.R.layout.fragment_setting);
      sKeys.put("layout/grid_gallery_0", com.android.R.layout.grid_gallery);
      sKeys.put("layout/grid_pager_0", com.android.R.layout.grid_pager);
      sKeys.put("layout/grid_tab_0", com.android.R.layout.grid_tab);
      sKeys.put("layout/grid_tutorial_0", com.android.R.layout.grid_tutorial);
      sKeys.put("layout/layout_toolbar_0", com.android.R.layout.layout_toolbar);
      sKeys.put("layout/layout_toolbar_back_0", com.android.R.layout.layout_toolbar_back);
      sKeys.put("layout/list_chat_audio_0", com.android.R.layout.list_chat_audio);
      sKeys.put("layout/list_chat_contact_0", com.android.R.layout.list_chat_contact);
      sKeys.put("layout/list_chat_document_0", com.android.R.layout.list_chat_document);
      sKeys.put("layout/list_chat_image_0", com.android.R.layout.list_chat_image);
      sKeys.put("layout/list_chat_map_0", com.android.R.layout.list_chat_map);
      sKeys.put("layout/list_chat_message_0", com.android.R.layout.list_chat_message);
      sKeys.put("layout/list_conversation_0", com.android.R.layout.list_conversation);
      sKeys.put("layout/list_gallery_0", com.android.R.layout.list_gallery);
      sKeys.put("layout/list_header_0", com.android.R.layout.list_header);
    }
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. Like InnerLayoutIdLookup, it is
   * initialized on first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 with value "_all" is the only mapping, which fits the capacity of 1 given to the
      // SparseArray.
      sKeys.put(0, "_all");
    }
  }
}
