package com.cyritro.mobi;

public final class R {
	public static final class anim {
		public static final int edit_text=0x7f040000;
		public static final int pophidden_anim=0x7f040001;
		public static final int popshow_anim=0x7f040002;
		public static final int umeng_socialize_fade_in=0x7f040003;
		public static final int umeng_socialize_fade_out=0x7f040004;
		public static final int umeng_socialize_shareboard_animation_in=0x7f040005;
		public static final int umeng_socialize_shareboard_animation_out=0x7f040006;
		public static final int umeng_socialize_slide_in_from_bottom=0x7f040007;
		public static final int umeng_socialize_slide_out_from_bottom=0x7f040008;
		public static final int voice_anim=0x7f040009;
	}

	public static final class array {
		/**
		 * 语言设置
		 */
		public static final int language_entries=0x7f0c0000;
		/**
		 * 语言设置
		 */
		public static final int language_values=0x7f0c0001;
		/**
		 * 语言标点符设置
		 */
		public static final int punc_entries=0x7f0c0002;
		/**
		 * 语言标点符设置
		 */
		public static final int punc_values=0x7f0c0003;
	}

	public static final class attr {
	}

	public static final class bool {

		public static final int is_autologin=0x7f0b0001;

		public static final int is_novisible=0x7f0b0002;
		/** 是否记住密码 */
		public static final int is_remember=0x7f0b0000;
	}

	public static final class color {
		public static final int background=0x7f060000;
		public static final int gray0=0x7f060001;
		public static final int white=0x7f060002;
		public static final int white3=0x7f060003;
		public static final int black=0x7f060004;
		public static final int gray=0x7f060006;
		public static final int gray_blue=0x7f060007;

		public static final int p_text1=0x7f060008;

		public static final int p_text2=0x7f060009;
		/** 透明 */
		public static final int transparent=0x7f06000a;
		/** 金色 */
		public static final int gold=0x7f06000b;
		/** 窗体背景颜色 */
		public static final int window_bg=0x7f06000c;
		public static final int chat_background=0x7f06000d;
		public static final int title_bg=0x7f06000e;
		public static final int viewfinder_frame=0x7f06000f;
		public static final int viewfinder_laser=0x7f060010;
		public static final int viewfinder_mask=0x7f060011;
		public static final int result_view=0x7f060012;
		public static final int possible_result_points=0x7f060013;
		public static final int main_bottom_view_text_pressed=0x7f060014;
		public static final int usercenter_top_view_text_normal=0x7f060015;
		public static final int nfc_bg=0x7f060016;
		public static final int nfc_bg_default=0x7f060017;
		public static final int xmpp_new_bg_4=0x7f060018;
		public static final int xmpp_new_bg_3=0x7f060019;

		public static final int xmpp_new_bg=0x7f06001a;
		public static final int xmpp_new_bg_w=0x7f06001b;
		public static final int black_overlay=0x7f06001c;
		public static final int bule_overlay=0x7f06001e;
		public static final int none_color=0x7f06001d;
		public static final int comm_txt_green=0x7f06001f;
		public static final int comm_txt_green_press=0x7f060022;

		public static final int hint_bg_color=0x7f060020;
		public static final int comm_bg_green=0x7f060021;
		public static final int red=0x7f060005;
		public static final int main_view_text_normal=0x7f060023;
		/** ------------------------- 第三方分享组件颜色 ------------------- */
		public static final int umeng_white=0x7f060024;
		public static final int umeng_blue=0x7f060025;
		public static final int umeng_black=0x7f060026;
		public static final int umeng_background=0x7f060027;
		public static final int umeng_text_color=0x7f060028;
		public static final int umeng_divide=0x7f060029;
		public static final int umeng_socialize_comments_bg=0x7f06002a;
		public static final int umeng_socialize_color_group=0x7f06002b;
		public static final int umeng_socialize_list_item_textcolor=0x7f06002c;
		public static final int umeng_socialize_list_item_bgcolor=0x7f06002d;
		public static final int umeng_socialize_divider=0x7f06002e;
		public static final int umeng_socialize_text_time=0x7f06002f;
		public static final int umeng_socialize_text_title=0x7f060030;
		public static final int umeng_socialize_text_friends_list=0x7f060031;
		public static final int umeng_socialize_text_share_content=0x7f060032;
		public static final int umeng_socialize_ucenter_bg=0x7f060033;
		public static final int umeng_socialize_text_ucenter=0x7f060034;
		public static final int umeng_socialize_edit_bg=0x7f060035;
		public static final int umeng_socialize_grid_divider_line=0x7f060036;
		public static final int umeng_socialize_web_bg=0x7f060037;
		public static final int umeng_socialize_shareactivity=0x7f060038;
		public static final int umeng_socialize_shareactivitydefault=0x7f060039;
	}

	public static final class dimen {
		/**
		 * 主界面侧边栏选线的高度
		 */
		public static final int leftmenu_separate_viewheight5dip=0x7f070000;

		public static final int leftmenu_separate_viewheight1dip=0x7f070001;
		/**
		 * 主界面侧边栏list选项的高度
		 */
		public static final int leftmenu_item_height40dp=0x7f070002;

		public static final int leftmenu_item_height50dp=0x7f070003;

		public static final int leftmenu_item_height70dp=0x7f070004;
		/**
		 * 底部tab距离上方bar的高度
		 */
		public static final int bottom_tab_padding_up=0x7f070005;
		/**
		 * 底部tab的padding值
		 */
		public static final int bottom_tab_padding_drawable=0x7f070006;

		public static final int update_alert_top_txt=0x7f070007;

		public static final int sp15px_text_size_normal=0x7f070008;
	}

	public static final class drawable {
		public static final int activity_phsearch_head_img_goback=0x7f020000;

		public static final int activity_phsearch_head_img_speech=0x7f020001;

		public static final int alt_i=0x7f020002;
		/**
		 * 箭头图
		 */
		public static final int arrow=0x7f020003;
		public static final int back01=0x7f020004;
		public static final int back02=0x7f020005;

		public static final int bg_3_1=0x7f020006;
		public static final int btn_camera_all=0x7f020007;
		public static final int btn_camera_all_click=0x7f020008;

		public static final int btn_shutter_background=0x7f020009;

		public static final int buttom_bg=0x7f02000a;
		public static final int chat_add_sharemore_camera=0x7f02000b;
		public static final int chat_add_sharemore_location=0x7f02000c;
		public static final int chat_add_sharemore_pic=0x7f02000d;

		public static final int chat_bottom_bg=0x7f02000e;
		public static final int chat_btn=0x7f02000f;
		public static final int chat_btn_pressed=0x7f020010;
		/**
		 * 聊天地图图片
		 */
		public static final int chat_map_img=0x7f020011;
		public static final int chat_send_button_bg=0x7f020012;
		public static final int chat_title_btn_l=0x7f020013;

		public static final int chat_title_btn_r=0x7f020014;
		/**
		 * 左侧聊天 气泡
		 */
		public static final int chatfrom_bg_normal_left=0x7f020015;
		/**
		 * 右侧聊天 气泡
		 */
		public static final int chatfrom_bg_normal_right=0x7f020016;
		public static final int chatting_setmode_msg_btn_normal=0x7f020017;
		/**
		 * 通讯录
		 */
		public static final int contacts=0x7f020018;
		/**
		 * 通讯录press
		 */
		public static final int contacts_press=0x7f020019;

		public static final int data=0x7f02001a;

		public static final int divider_group=0x7f02001b;
		public static final int doc=0x7f02001c;
		public static final int cyritro_share=0x7f02001d;
		public static final int cyritro_share_logo=0x7f02001e;
		public static final int expand=0x7f02001f;

		public static final int expand_column_bg=0x7f020020;

		public static final int expand_group=0x7f020021;

		public static final int face_bg=0x7f020022;

		public static final int face_bg_selected=0x7f020023;

		public static final int face_bg_unselected=0x7f020024;

		public static final int face_self_bg=0x7f020025;

		public static final int face_self_bg_selected=0x7f020026;

		public static final int face_self_bg_unselected=0x7f020027;
		/**
		 * 文件夹 图表
		 */
		public static final int folder=0x7f020028;
		public static final int friend_info_avatar_upload=0x7f020029;
		public static final int friend_info_sign=0x7f02002a;

		public static final int glint_off=0x7f02002b;

		public static final int glint_on=0x7f02002c;
		/**
		 * 增加图标
		 */
		public static final int gr_add=0x7f02002d;
		/**
		 * 减少图标
		 */
		public static final int gr_minus3=0x7f02002e;
		/**
		 * 头像
		 */
		public static final int head_portrait=0x7f02002f;

		public static final int home01=0x7f020030;

		public static final int home02=0x7f020031;

		public static final int home_button=0x7f020032;
		public static final int ic_app_main=0x7f020033;
		public static final int ic_back_d=0x7f020034;
		public static final int ic_back_u=0x7f020035;
		public static final int ic_launcher=0x7f020036;
		public static final int icon=0x7f020037;

		public static final int icon_gcoding=0x7f020038;

		public static final int icon_recent_sysmsg=0x7f020039;

		public static final int index_off=0x7f02003a;

		public static final int input_over=0x7f02003b;

		public static final int introduction1=0x7f02003c;

		public static final int introduction2=0x7f02003d;

		public static final int introduction3=0x7f02003e;

		public static final int introduction4=0x7f02003f;

		public static final int introduction5=0x7f020040;
		public static final int launch_click=0x7f020041;
		public static final int leba_shape_bg=0x7f020042;
		public static final int login_input=0x7f020043;

		public static final int main_lab_bottom=0x7f020044;

		public static final int manual_button=0x7f020045;

		public static final int manual_button01=0x7f020046;

		public static final int manual_button02=0x7f020047;
		public static final int map_location_tips=0x7f020048;
		public static final int menu_item_bg=0x7f020049;
		public static final int menu_item_bg_sel=0x7f02004a;
		public static final int message=0x7f02004b;
		public static final int message_press=0x7f02004c;
		/**
		 * 我
		 */
		public static final int mine=0x7f02004d;
		/**
		 * 我press
		 */
		public static final int mine_press=0x7f02004e;

		public static final int mm_title_btn_contact_normal=0x7f02004f;
		public static final int msg_chat_pic=0x7f020050;
		public static final int msg_face_n=0x7f020051;
		public static final int msg_input=0x7f020052;
		public static final int msg_voice_n=0x7f020053;
		public static final int myheader_bg=0x7f020054;

		public static final int narrow=0x7f020055;

		public static final int narrow_select=0x7f020056;

		public static final int new_paopao=0x7f020057;

		public static final int newtopbtnbg=0x7f020058;
		public static final int nfc_icon65_n=0x7f020059;
		public static final int nfc_icon65_p=0x7f02005a;
		public static final int nfc_icon_dr=0x7f02005b;
		public static final int nfc_img=0x7f02005c;

		public static final int none=0x7f02005d;

		public static final int notice_button_disable=0x7f02005e;
		public static final int notice_button_enable=0x7f02005f;
		public static final int off=0x7f020060;
		public static final int on=0x7f020061;

		public static final int one_dimension_button=0x7f020062;

		public static final int one_dimension_button01=0x7f020063;

		public static final int one_dimension_button02=0x7f020064;
		public static final int onoff_button_dr=0x7f020065;

		public static final int page_indicator=0x7f020066;

		public static final int page_indicator_focused=0x7f020067;
		public static final int pc_top_gohome_dr=0x7f020068;

		public static final int pcc_xmpp_addshop=0x7f020069;

		public static final int pcc_xmpp_customer=0x7f02006a;

		public static final int pcc_xmpp_group=0x7f02006b;

		public static final int pcc_xmpp_myshop=0x7f02006c;

		public static final int pcc_xmpp_new=0x7f02006d;
		public static final int pcview_cancelbtn=0x7f02006e;

		public static final int point_start=0x7f02006f;

		public static final int popup=0x7f020070;
		public static final int ptt_action_l_3=0x7f020071;

		public static final int ptt_action_r_3=0x7f020072;
		public static final int ptt_balloon_l=0x7f020073;

		public static final int ptt_balloon_l_2=0x7f020074;

		public static final int resend_normal=0x7f020075;

		public static final int resend_press=0x7f020076;

		public static final int right_arrows=0x7f020077;

		public static final int sc_bg_glassbar_j=0x7f020078;

		public static final int sc_message_box_bubble=0x7f020079;

		public static final int scrollbar_handle_vertical=0x7f02007a;

		public static final int search_bar_edit_normal=0x7f02007b;

		public static final int search_bar_edit_selector=0x7f02007c;

		public static final int search_bar_left_icon_normal=0x7f02007d;
		public static final int search_button=0x7f02007e;

		public static final int search_button01=0x7f02007f;

		public static final int search_button02=0x7f020080;
		public static final int search_historyvo_adapter_item_left_img=0x7f020081;
		public static final int searching_bg=0x7f020082;

		public static final int shade_left=0x7f020083;

		public static final int shade_right=0x7f020084;

		public static final int shape_line=0x7f020085;
		public static final int show_head_toast_bg=0x7f020086;

		public static final int submenubg_nofocus=0x7f020087;

		public static final int tab1_selector=0x7f020088;

		public static final int tab2_selector=0x7f020089;

		public static final int tab3_selector=0x7f02008a;
		/**
		 * 未选中状态
		 */
		public static final int tiny_square=0x7f02008b;
		/**
		 * 选中状态
		 */
		public static final int tiny_square_pressed=0x7f02008c;
		public static final int tiny_square_selector=0x7f02008d;
		public static final int title_btn_back=0x7f02008e;
		public static final int title_btn_l_color=0x7f02008f;
		public static final int title_btn_l_selector=0x7f020090;
		public static final int title_btn_r_color=0x7f020091;
		public static final int title_btn_r_selector=0x7f020092;
		public static final int two_dimension_button=0x7f020093;
		public static final int two_dimension_button01=0x7f020094;
		public static final int two_dimension_button02=0x7f020095;
		/**
		 * 第三方分享组件
		 */
		public static final int umeng_socialize_back_icon=0x7f020096;

		public static final int umeng_socialize_btn_bg=0x7f020097;

		public static final int umeng_socialize_copy=0x7f020098;

		public static final int umeng_socialize_copyurl=0x7f020099;

		public static final int umeng_socialize_delete=0x7f02009a;

		public static final int umeng_socialize_edit_bg=0x7f02009b;

		public static final int umeng_socialize_menu_default=0x7f02009c;

		public static final int umeng_socialize_more=0x7f02009d;

		public static final int umeng_socialize_qq=0x7f02009e;

		public static final int umeng_socialize_qzone=0x7f02009f;

		public static final int umeng_socialize_share_music=0x7f0200a0;

		public static final int umeng_socialize_share_video=0x7f0200a1;

		public static final int umeng_socialize_share_web=0x7f0200a2;

		public static final int umeng_socialize_sina=0x7f0200a3;

		public static final int umeng_socialize_sms=0x7f0200a4;

		public static final int umeng_socialize_tx=0x7f0200a5;

		public static final int umeng_socialize_wechat=0x7f0200a6;

		public static final int umeng_socialize_wxcircle=0x7f0200a7;
		public static final int user_top=0x7f0200a8;

		public static final int usercenter_top_view_text_selector_dr=0x7f0200a9;
		public static final int voice_rcd_btn_nor=0x7f0200aa;

		public static final int voice_ugc_icon_recording=0x7f0200ab;

		public static final int voice_ugc_icon_recordinglight=0x7f0200ac;

		public static final int voice_ugc_icon_recordingring=0x7f0200ad;

		public static final int voice_ugc_icon_recordingvolume=0x7f0200ae;
		public static final int yus_bg_green=0x7f0200af;
		public static final int yus_bg_white=0x7f0200b0;

		public static final int yus_btn_bg=0x7f0200b1;

		public static final int yus_btn_check=0x7f0200b2;

		public static final int yus_btn_check_buttonless_off=0x7f0200b3;

		public static final int yus_btn_check_buttonless_on=0x7f0200b4;

		public static final int yus_btn_check_off=0x7f0200b5;

		public static final int yus_btn_check_off_disable=0x7f0200b6;

		public static final int yus_btn_check_off_disable_focused=0x7f0200b7;

		public static final int yus_btn_check_off_pressed=0x7f0200b8;

		public static final int yus_btn_check_off_selected=0x7f0200b9;

		public static final int yus_btn_check_on=0x7f0200ba;

		public static final int yus_btn_check_on_disable=0x7f0200bb;

		public static final int yus_btn_check_on_disable_focused=0x7f0200bc;

		public static final int yus_btn_check_on_pressed=0x7f0200bd;

		public static final int yus_btn_check_on_selected=0x7f0200be;

		public static final int yus_popup_bottom=0x7f0200bf;

		public static final int yus_popup_center=0x7f0200c0;

		public static final int yus_popup_full=0x7f0200c1;

		public static final int yus_popup_top=0x7f0200c2;
	}

	public static final class id {
		public static final int Button1=0x7f080038;
		public static final int Button2=0x7f080039;
		public static final int GridView=0x7f0800a2;
		public static final int LinearLayout1=0x7f08008d;
		public static final int ListView_catalog=0x7f080087;
		public static final int RelativeLayoutBottom=0x7f0800ff;
		public static final int abcd=0x7f0800b9;
		public static final int activity_friend_head_img=0x7f080036;
		public static final int activity_phsearch_head_clearedittext=0x7f08002b;
		public static final int activity_phsearch_head_img=0x7f08002a;
		public static final int activity_phsearch_head_right_txt=0x7f08002c;
		public static final int activity_phsearch_listview=0x7f080020;
		public static final int alertTitle=0x7f080127;
		public static final int auto_focus=0x7f080000;
		public static final int bmapView=0x7f08001f;
		public static final int btn_shutter=0x7f08000e;
		public static final int buttom=0x7f080012;
		public static final int button1=0x7f080130;
		public static final int button2=0x7f080132;
		public static final int button3=0x7f080131;
		public static final int buttonCancle=0x7f080090;
		public static final int buttonConfirm=0x7f08008f;
		public static final int buttonDelete=0x7f080100;
		public static final int buttonPanel=0x7f08012e;
		public static final int camera_surfaceview=0x7f08000d;
		public static final int cancle=0x7f0800c9;
		public static final int card_grouping_content=0x7f080082;
		public static final int catalog=0x7f0800d8;
		public static final int change_comment=0x7f08006e;
		public static final int change_comment_1=0x7f080075;
		public static final int change_comment_os_1=0x7f08011e;
		public static final int change_comment_ou=0x7f080118;
		public static final int change_comment_user=0x7f080116;
		public static final int change_comment_user_1=0x7f08011c;
		public static final int chat_addmore_ly=0x7f08004c;
		public static final int chat_coords=0x7f08004f;
		public static final int chat_img=0x7f08004d;
		public static final int chat_list1=0x7f080051;
		public static final int chat_p_img=0x7f08004e;
		public static final int chat_vcard=0x7f080050;
		public static final int choice=0x7f08009f;
		public static final int circleProgressBar=0x7f0800f6;
		public static final int city_exit=0x7f080053;
		public static final int city_gridview=0x7f080054;
		public static final int city_gridview_head=0x7f0800a7;
		public static final int city_gridview_item_name=0x7f080055;
		public static final int contacter_tab2_dialog=0x7f08007f;
		public static final int contacter_tab2_listview=0x7f08007e;
		public static final int contacter_tab2_sidrbar=0x7f080080;
		public static final int contactitem_catalog=0x7f080056;
		public static final int contactitem_select_cb=0x7f080059;
		public static final int contactitem_touxiang=0x7f080052;
		public static final int content=0x7f0800f3;
		public static final int contentPanel=0x7f080129;
		public static final int content_head=0x7f0800f2;
		public static final int country_lvcountry=0x7f0800a9;
		public static final int custom=0x7f08012d;
		public static final int customPanel=0x7f08012c;
		public static final int d_a_usercenter_new_myorders_ly=0x7f0800b5;
		public static final int d_h_1i2button_layout_img=0x7f080084;
		public static final int d_h_1i2button_layout_nearimg_txt=0x7f0800ac;
		public static final int d_h_1i2button_layout_right_txt=0x7f0800ad;
		public static final int date=0x7f080089;
		public static final int decode=0x7f080001;
		public static final int decode_failed=0x7f080002;
		public static final int decode_succeeded=0x7f080003;
		public static final int description=0x7f080011;
		public static final int description2=0x7f080018;
		public static final int detele=0x7f0800a3;
		public static final int dialog=0x7f0800aa;
		public static final int disc=0x7f080073;
		public static final int div_main=0x7f080019;
		public static final int div_pb=0x7f08001a;
		public static final int e_disc=0x7f08007b;
		public static final int e_emailhome=0x7f08011f;
		public static final int e_finish_btn=0x7f08007c;
		public static final int e_firstname=0x7f080076;
		public static final int e_mobile=0x7f08011d;
		public static final int e_nickname=0x7f080077;
		public static final int e_orgname=0x7f08011a;
		public static final int e_orgunit=0x7f08011b;
		public static final int edit_btn=0x7f080068;
		public static final int emailhome=0x7f080119;
		public static final int encode_failed=0x7f080004;
		public static final int encode_succeeded=0x7f080005;
		public static final int esc=0x7f0800a1;
		public static final int faceIcon=0x7f08006c;
		public static final int female=0x7f08007a;
		public static final int filter_edit=0x7f0800a8;
		public static final int finish_btn=0x7f080069;
		public static final int firstname=0x7f08006f;
		public static final int formclient_linear=0x7f080093;
		public static final int formclient_name=0x7f080094;
		public static final int formclient_row_date=0x7f080091;
		public static final int formclient_row_msg=0x7f080095;
		public static final int formclient_row_msg_view=0x7f080096;
		public static final int formclient_row_time=0x7f080097;
		public static final int friend_back=0x7f080099;
		public static final int friend_desc=0x7f08009e;
		public static final int friend_firstname=0x7f08009b;
		public static final int friend_image=0x7f08009a;
		public static final int friend_nickname=0x7f08009c;
		public static final int friend_sex=0x7f08009d;
		public static final int from_head=0x7f080092;
		public static final int fromclient_row_msg_img=0x7f080098;
		public static final int glint=0x7f080016;
		public static final int guidePages=0x7f08001c;
		public static final int head=0x7f0800c3;
		public static final int headText=0x7f0800c4;
		public static final int head_arrowImageView=0x7f0800af;
		public static final int head_contentLayout=0x7f0800ae;
		public static final int head_lastUpdatedTextView=0x7f0800b2;
		public static final int head_progressBar=0x7f0800b0;
		public static final int head_tipsTextView=0x7f0800b1;
		public static final int home=0x7f080013;
		public static final int icon=0x7f08008b;
		public static final int image=0x7f0800ca;
		public static final int imageView1=0x7f0800fd;
		public static final int imgList=0x7f080085;
		public static final int img_top=0x7f08003b;
		public static final int introduction=0x7f080072;
		public static final int item_name=0x7f080058;
		public static final int ivTitleName=0x7f080030;
		public static final int iv_start_weibo=0x7f080122;
		public static final int iv_start_weibo_bg=0x7f080121;
		public static final int key=0x7f080101;
		public static final int launch_product_query=0x7f080006;
		public static final int leftSpacer=0x7f08012f;
		public static final int leftmenu_aboutus=0x7f0800bb;
		public static final int leftmenu_go2mapLayout=0x7f0800b7;
		public static final int leftmenu_help=0x7f0800ba;
		public static final int leftmenu_loginusername_txt=0x7f0800b6;
		public static final int leftmenu_maplocationinfo=0x7f0800b8;
		public static final int leftmenu_titleLayout=0x7f0800b4;
		public static final int lianxi_paopao=0x7f080060;
		public static final int linText=0x7f0800f1;
		public static final int linearLayout1=0x7f08001b;
		public static final int linearLayout2=0x7f08001d;
		public static final int lineartab1=0x7f08005d;
		public static final int lineartab2=0x7f080062;
		public static final int lineartab3=0x7f080065;
		public static final int listViewHistory=0x7f0800fa;
		public static final int mPath=0x7f08008e;
		public static final int main_expand_list=0x7f08007d;
		public static final int main_head=0x7f08002e;
		public static final int main_head_chat=0x7f08003d;
		public static final int main_invite_list=0x7f080081;
		public static final int makesureBtn=0x7f080086;
		public static final int male=0x7f080079;
		public static final int manual=0x7f080015;
		public static final int message=0x7f08012b;
		public static final int mobile=0x7f080117;
		public static final int msg_bottom=0x7f080041;
		public static final int msg_btn_rcd=0x7f08004b;
		public static final int msg_chat_et=0x7f080045;
		public static final int msg_chat_face=0x7f080046;
		public static final int msg_chat_linear=0x7f080043;
		public static final int msg_chat_pic=0x7f080048;
		public static final int msg_chat_relative=0x7f080042;
		public static final int msg_chat_send=0x7f080047;
		public static final int msg_chat_voice=0x7f080044;
		public static final int msg_chat_word=0x7f08004a;
		public static final int msg_voice_linear=0x7f080049;
		public static final int myWebView=0x7f080120;
		public static final int my_notice_list=0x7f0800bc;
		public static final int my_select_dialog_listview=0x7f080143;
		public static final int mypagers_pager=0x7f0800cf;
		public static final int name=0x7f0800cb;
		public static final int new_content=0x7f0800c2;
		public static final int new_content_id=0x7f0800f0;
		public static final int new_date1=0x7f0800c1;
		public static final int new_date2=0x7f0800ef;
		public static final int new_icon=0x7f0800ec;
		public static final int new_icon_my=0x7f0800bd;
		public static final int new_paopao=0x7f0800ed;
		public static final int new_title1=0x7f0800c0;
		public static final int new_title2=0x7f0800ee;
		public static final int nfc_tishi=0x7f0800c6;
		public static final int nickname=0x7f080070;
		public static final int notice=0x7f0800c8;
		public static final int notice_agree_add=0x7f0800bf;
		public static final int notice_agree_ll=0x7f0800be;
		public static final int notice_content=0x7f0800fb;
		public static final int notice_title=0x7f0800f9;
		public static final int ok=0x7f0800a0;
		public static final int orgname=0x7f080114;
		public static final int orgunit=0x7f080115;
		public static final int original_content=0x7f0800f5;
		public static final int original_head=0x7f0800f4;
		public static final int parentPanel=0x7f080123;
		public static final int pc_contacterlistheader_add_ly=0x7f0800d1;
		public static final int pc_contacterlistheader_customerservice=0x7f0800d0;
		public static final int pc_contacterlistheader_mychat=0x7f0800d4;
		public static final int pc_contacterlistheader_myshop_ly=0x7f0800d3;
		public static final int pc_contacterlistheader_myshop_new=0x7f0800d2;
		public static final int pcc_view_item_html5_main_webview=0x7f0800db;
		public static final int pcenterPanel=0x7f080124;
		public static final int pcmyshoplist_catalog=0x7f0800d5;
		public static final int pcmyshoplist_img=0x7f0800d6;
		public static final int pcmyshoplist_title=0x7f0800d7;
		public static final int pcxmpp_address=0x7f0800e0;
		public static final int pcxmpp_address_id=0x7f0800e1;
		public static final int pcxmpp_autograph=0x7f0800e2;
		public static final int pcxmpp_autograph_id=0x7f0800e3;
		public static final int pcxmpp_user=0x7f0800de;
		public static final int pcxmpp_user_number=0x7f0800df;
		public static final int pcxmpp_userimageView=0x7f0800dd;
		public static final int pcxmppaddfriend_gz=0x7f0800e4;
		public static final int pcxmppaddfriend_phsearch=0x7f0800dc;
		public static final int pcxmppaddfriend_phsearch_top=0x7f08003a;
		public static final int pcxmppaddfriend_phsearch_vCard=0x7f080037;
		public static final int pcxmppmyshop_listview=0x7f0800e6;
		public static final int ph_a_search_resthistory_btn=0x7f080021;
		public static final int ph_a_search_resthistory_centersb_txt=0x7f080022;
		public static final int ph_a_search_speech_ly=0x7f080023;
		public static final int phlocation_go2map_ly=0x7f0800a6;
		public static final int phlocation_maplocationinfo=0x7f0800a4;
		public static final int phlocation_maplocationinfo_add=0x7f0800a5;
		public static final int preview_view=0x7f08000f;
		public static final int progress_bar_parent=0x7f08010a;
		public static final int progressbar=0x7f0800cd;
		public static final int qrcode_img=0x7f080035;
		public static final int qrcode_menu=0x7f080031;
		public static final int quit=0x7f080007;
		public static final int relativeLayout_item=0x7f080057;
		public static final int restart_preview=0x7f080008;
		public static final int return_scan_result=0x7f080009;
		public static final int rightSpacer=0x7f080133;
		public static final int right_btn=0x7f080040;
		public static final int root=0x7f08010b;
		public static final int save_top=0x7f08003c;
		public static final int scanning=0x7f0800c7;
		public static final int scm4button1=0x7f080140;
		public static final int scm4button2=0x7f080141;
		public static final int scm4buttonPanel=0x7f08013e;
		public static final int scm4contentPanel=0x7f080139;
		public static final int scm4custom=0x7f08013d;
		public static final int scm4customPanel=0x7f08013c;
		public static final int scm4icon=0x7f080137;
		public static final int scm4leftSpacer=0x7f08013f;
		public static final int scm4message=0x7f08013b;
		public static final int scm4pcenterPanel=0x7f080134;
		public static final int scm4rightSpacer=0x7f080142;
		public static final int scm4scrollView=0x7f08013a;
		public static final int scm4titleDivider=0x7f080138;
		public static final int scm4title_template=0x7f080136;
		public static final int scm4topPanel=0x7f080135;
		public static final int scrollView=0x7f08012a;
		public static final int scrolllayout=0x7f08005b;
		public static final int search=0x7f080017;
		public static final int searchLin=0x7f0800c5;
		public static final int search_book_contents_failed=0x7f08000a;
		public static final int search_book_contents_succeeded=0x7f08000b;
		public static final int sex=0x7f080078;
		public static final int shangjia_sidebar=0x7f0800e8;
		public static final int shangjia_sidebar_tv=0x7f0800e7;
		public static final int shangjia_title_gr=0x7f0800e5;
		public static final int shangjia_title_rl=0x7f080083;
		public static final int share=0x7f0800da;
		public static final int sidrbar=0x7f0800ab;
		public static final int socialize_image_view=0x7f0800f7;
		public static final int socialize_text_view=0x7f0800f8;
		public static final int status_bar=0x7f0800fc;
		public static final int status_bar_info=0x7f0800fe;
		public static final int switchMode=0x7f080014;
		public static final int tab1=0x7f08005f;
		public static final int tab2=0x7f080063;
		public static final int tab3=0x7f080066;
		public static final int tag_first_user=0x7f08000c;
		public static final int text=0x7f08008c;
		public static final int text1=0x7f080061;
		public static final int text2=0x7f080064;
		public static final int text3=0x7f080067;
		public static final int textView1=0x7f0800ce;
		public static final int textview_about=0x7f0800eb;
		public static final int textview_edit=0x7f0800e9;
		public static final int textview_file=0x7f0800ea;
		public static final int time=0x7f08008a;
		public static final int title=0x7f0800d9;
		public static final int titleDivider=0x7f080128;
		public static final int title_back=0x7f08002f;
		public static final int title_back_chat=0x7f08003e;
		public static final int title_template=0x7f080126;
		public static final int to_chat_name=0x7f08003f;
		public static final int top=0x7f08005c;
		public static final int topPanel=0x7f080125;
		public static final int tv_progress=0x7f0800cc;
		public static final int txerr=0x7f080088;
		public static final int txt=0x7f0800b3;
		public static final int umeng_back=0x7f080105;
		public static final int umeng_del=0x7f080113;
		public static final int umeng_image_edge=0x7f080110;
		public static final int umeng_share_btn=0x7f080106;
		public static final int umeng_share_icon=0x7f080111;
		public static final int umeng_socialize_follow=0x7f080107;
		public static final int umeng_socialize_follow_check=0x7f080108;
		public static final int umeng_socialize_share_bottom_area=0x7f08010f;
		public static final int umeng_socialize_share_edittext=0x7f08010d;
		public static final int umeng_socialize_share_titlebar=0x7f08010c;
		public static final int umeng_socialize_share_word_num=0x7f08010e;
		public static final int umeng_socialize_titlebar=0x7f080103;
		public static final int umeng_title=0x7f080104;
		public static final int umeng_web_title=0x7f080112;
		public static final int user_desy=0x7f080034;
		public static final int user_edit=0x7f08006a;
		public static final int user_info_detail=0x7f08006d;
		public static final int user_info_edit=0x7f080074;
		public static final int user_info_top_img_ly=0x7f08005e;
		public static final int user_name=0x7f080033;
		public static final int user_top=0x7f080032;
		public static final int userimage=0x7f08006b;
		public static final int userinfo_detail_sex=0x7f080071;
		public static final int value=0x7f080102;
		public static final int viewGroup=0x7f08001e;
		public static final int viewfinder_view=0x7f080010;
		public static final int voice_record_layout=0x7f080024;
		public static final int voice_recording_volume=0x7f080025;
		public static final int voice_recordinglight_1=0x7f080027;
		public static final int voice_recordinglight_2=0x7f080028;
		public static final int voice_recordinglight_3=0x7f080029;
		public static final int voice_recordinglight_layout=0x7f080026;
		public static final int void_item=0x7f08005a;
		public static final int webView=0x7f080109;
		public static final int widget41=0x7f08002d;
	}

	public static final class integer {
		public static final int xmpp_port=0x7f0a0000;
	}

	public static final class layout {
		public static final int activity_camera=0x7f030000;
		/**
		 * 扫描
		 */
		public static final int activity_capture=0x7f030001;
		/**
		 * 图片选择
		 */
		public static final int activity_grallery=0x7f030002;

		public static final int activity_guide=0x7f030003;
		/**
		 * 图片查看
		 */
		public static final int activity_img=0x7f030004;
		public static final int activity_mapcontrol=0x7f030005;
		public static final int activity_pcc_html_main=0x7f030006;
		public static final int activity_phsearch=0x7f030007;

		public static final int activity_phsearch_head=0x7f030008;

		public static final int activity_qrcode=0x7f030009;
		public static final int activity_top_cat=0x7f03000a;
		/**
		 * 聊天对话
		 */
		public static final int chat=0x7f03000b;
		public static final int checked_contact_item=0x7f03000c;
		public static final int city_gridview=0x7f03000d;
		public static final int city_gridview_item=0x7f03000e;
		public static final int contact_item=0x7f03000f;
		public static final int contacter_main=0x7f030010;
		public static final int contacter_tab1=0x7f030011;
		public static final int contacter_tab2=0x7f030012;
		public static final int contacter_tab3=0x7f030013;
		public static final int contactlist=0x7f030014;
		public static final int date_dialog=0x7f030015;
		public static final int datetime_dialog=0x7f030016;
		public static final int file_row=0x7f030017;

		public static final int fileselect=0x7f030018;
		public static final int formclient_chat_in=0x7f030019;
		public static final int formclient_chat_out=0x7f03001a;
		public static final int friend_info=0x7f03001b;

		public static final int group_grid=0x7f03001c;
		public static final int h_a_locationcitylist=0x7f03001d;
		public static final int h_h_1i2button_layout=0x7f03001e;
		public static final int head=0x7f03001f;
		public static final int imgtxt=0x7f030020;
		public static final int leftmenu=0x7f030021;
		public static final int listview_footer=0x7f030022;
		public static final int my_notice=0x7f030023;
		public static final int my_notice_item=0x7f030024;
		public static final int nfcard=0x7f030025;
		public static final int notify_buildupdate_layout=0x7f030026;
		public static final int notify_update_layout=0x7f030027;
		public static final int pagers_fragment1=0x7f030028;
		public static final int pagers_fragment_main=0x7f030029;
		public static final int pc_contacterlistheader=0x7f03002a;
		public static final int pc_myshoplist_item=0x7f03002b;
		public static final int pc_sortlistview_item=0x7f03002c;

		public static final int pcc_view_item_html5_main=0x7f03002d;
		public static final int pcxmppaddfriend=0x7f03002e;

		public static final int pcxmppgrouplist=0x7f03002f;
		public static final int pcxmppmyshoplist=0x7f030030;

		public static final int popupwindowmenu=0x7f030031;
		public static final int recent_chart_item=0x7f030032;
		public static final int result_c=0x7f030033;
		public static final int searching=0x7f030034;

		public static final int showmap=0x7f030035;

		public static final int socialize_share_menu_item=0x7f030036;

		public static final int sys_notice_detail=0x7f030037;
		public static final int text_key_value=0x7f030038;

		public static final int umeng_socialize_oauth_dialog=0x7f030039;
		public static final int umeng_socialize_share=0x7f03003a;
		public static final int user_info_detail=0x7f03003b;

		public static final int user_info_edit=0x7f03003c;
		public static final int user_info_top=0x7f03003d;
		public static final int webmain=0x7f03003e;
		public static final int what_new_four=0x7f03003f;
		public static final int yus_alert_dialog=0x7f030040;
		public static final int yus_alert_dialog4exit=0x7f030041;
		public static final int yus_alert_dialog4scm=0x7f030042;

		public static final int yus_select_dialog=0x7f030043;

		public static final int yus_select_dialog_item=0x7f030044;

		public static final int yus_select_dialog_multichoice=0x7f030045;

		public static final int yus_select_dialog_singlechoice=0x7f030046;
	}

	public static final class raw {
		public static final int beep=0x7f050000;
		public static final int office=0x7f050001;
	}

	public static final class string {
		public static final int a_img=0x7f090000;
		public static final int about=0x7f090079;
		public static final int action_settings=0x7f090002;
		public static final int add=0x7f090031;
		public static final int add_user_confim_bean=0x7f09005f;
		public static final int app_dir=0x7f090070;
		public static final int app_name=0x7f090001;
		public static final int asfasfsaf=0x7f0900d9;
		public static final int auto_login=0x7f090027;
		public static final int call_phone=0x7f090011;
		public static final int camera_capture_Task=0x7f090014;
		public static final int cancel=0x7f090051;
		public static final int chat_check_history=0x7f090056;
		public static final int chat_clear=0x7f090055;
		public static final int chat_delete=0x7f090054;
		public static final int chat_exprot=0x7f090053;
		public static final int chat_his_with_sb=0x7f090057;
		public static final int check_all_confirm=0x7f09000c;
		public static final int check_connection=0x7f09004b;
		public static final int check_sdcard=0x7f09004c;
		public static final int check_sys_msg=0x7f090058;
		public static final int city_list=0x7f0900b1;
		public static final int close=0x7f09004e;
		public static final int company_name=0x7f090034;
		public static final int confirm=0x7f090050;
		public static final int db_dir=0x7f090071;
		public static final int delete_user_confim=0x7f09005b;
		public static final int delete_user_confim_bean=0x7f09005d;
		public static final int delete_user_confim_gr=0x7f09005e;
		public static final int delete_user_confim_grid=0x7f09005c;
		public static final int depart=0x7f090029;
		public static final int description1=0x7f090073;
		public static final int description2=0x7f090074;
		public static final int description3=0x7f090075;
		public static final int description4=0x7f090076;
		public static final int description5=0x7f090077;
		public static final int details=0x7f0900d8;
		public static final int dir=0x7f09006f;
		public static final int download=0x7f0900d4;
		public static final int edit=0x7f090038;
		public static final int edit_text=0x7f09007a;
		public static final int email_xmp=0x7f09002c;
		public static final int empty_nfc=0x7f0900a6;
		public static final int ending_text=0x7f090049;
		public static final int exit=0x7f09004f;
		public static final int exit_cancel=0x7f09000d;
		public static final int exit_confirm=0x7f09000b;
		public static final int failedconnection=0x7f090052;
		public static final int file=0x7f090078;
		public static final int file_user_top=0x7f090013;
		public static final int finish_xmp=0x7f090039;
		public static final int gps_positioning_city=0x7f0900b6;
		public static final int group=0x7f090032;
		public static final int group_name=0x7f090033;
		public static final int group_title=0x7f0900e5;
		public static final int hello_world=0x7f090003;
		public static final int hide_login=0x7f090026;
		public static final int hot_city_list=0x7f0900b4;
		public static final int img_dir=0x7f090072;
		public static final int import_phone_business=0x7f0900e2;
		/**
		 * 个性签名
		 */
		public static final int individuality_signature=0x7f0900d6;
		public static final int input_username=0x7f090061;
		public static final int is_call_phone=0x7f090010;
		public static final int is_confirm=0x7f09000e;
		public static final int jump=0x7f0900ae;
		/**
		 * 余额
		 */
		public static final int lab_balance=0x7f090082;
		public static final int lab_bkcat=0x7f090088;
		public static final int lab_bktg_sn=0x7f090087;
		public static final int lab_cur_cny=0x7f090083;
		public static final int lab_cur_hkd=0x7f090084;
		public static final int lab_date=0x7f09007f;
		public static final int lab_id=0x7f09007b;
		public static final int lab_log=0x7f090081;
		public static final int lab_op=0x7f090080;
		public static final int lab_op_time=0x7f090085;
		public static final int lab_pmm=0x7f09007c;
		public static final int lab_serl=0x7f09007d;
		public static final int lab_user_id=0x7f090086;
		public static final int lab_ver=0x7f09007e;
		public static final int left_exit=0x7f0900e7;
		public static final int left_help=0x7f0900e9;
		public static final int left_invite=0x7f0900ea;
		public static final int left_message=0x7f0900ec;
		public static final int left_my=0x7f0900e8;
		public static final int left_scan=0x7f0900ed;
		public static final int left_share=0x7f0900eb;
		public static final int left_wipe_cache=0x7f0900ee;
		public static final int loading_text=0x7f0900a8;
		public static final int location=0x7f0900af;
		public static final int location_city=0x7f0900b0;
		public static final int loginName=0x7f090023;
		public static final int login_btn=0x7f090021;
		public static final int login_title=0x7f09001f;
		public static final int man=0x7f0900d7;
		public static final int map_positioning=0x7f0900ac;
		public static final int map_positioning_gps=0x7f0900ad;
		public static final int menu_contacts_add=0x7f09002d;
		public static final int menu_contacts_group_add=0x7f09002e;
		public static final int menu_contacts_group_move=0x7f090030;
		public static final int menu_contacts_group_rename=0x7f09002f;
		public static final int menu_contacts_modify=0x7f09003c;
		public static final int menu_settings=0x7f09004d;
		public static final int message_invalid_username_password=0x7f090042;
		public static final int message_server_login=0x7f090044;
		public static final int message_server_unavailable=0x7f090043;
		public static final int message_user_disabled=0x7f090045;
		public static final int message_user_expired=0x7f090046;
		public static final int message_userip_no_access=0x7f090047;
		public static final int mobile=0x7f09002a;
		public static final int more_city_list=0x7f0900b3;
		public static final int move_to=0x7f090037;
		public static final int msg_copied=0x7f0900a5;
		public static final int msg_nfcdisabled=0x7f0900a3;
		public static final int msg_nocard=0x7f0900a4;
		public static final int msg_nonfc=0x7f0900a2;
		public static final int msg_reading=0x7f0900a1;
		public static final int mtm_accept_cert=0x7f0900c8;
		public static final int mtm_accept_servername=0x7f0900cb;
		public static final int mtm_cert_details=0x7f0900ce;
		public static final int mtm_cert_expired=0x7f0900ca;
		public static final int mtm_connect_anyway=0x7f0900cd;
		public static final int mtm_decision_abort=0x7f0900d1;
		public static final int mtm_decision_always=0x7f0900cf;
		public static final int mtm_decision_once=0x7f0900d0;
		public static final int mtm_hostname_mismatch=0x7f0900cc;
		public static final int mtm_notification=0x7f0900d2;
		public static final int mtm_trust_anchor=0x7f0900c9;
		public static final int my_business_card=0x7f09003d;
		public static final int my_folder=0x7f09003b;
		public static final int name=0x7f090028;
		public static final int name_apk=0x7f0900e6;
		public static final int name_bj=0x7f090092;
		public static final int name_bj_m=0x7f090093;
		public static final int name_bkcat_ltr=0x7f09008b;
		public static final int name_bkcat_sci=0x7f09008a;
		public static final int name_bkcat_soc=0x7f090089;
		public static final int name_cac=0x7f090091;
		public static final int name_lib_booktag=0x7f090098;
		public static final int name_lib_readercard=0x7f090097;
		public static final int name_lnt=0x7f09008f;
		public static final int name_octopuscard=0x7f09008c;
		public static final int name_szlib_center=0x7f090095;
		public static final int name_szlib_nanshan=0x7f090096;
		public static final int name_szt=0x7f09008d;
		public static final int name_szt_f=0x7f09008e;
		public static final int name_unknowntag=0x7f090094;
		public static final int name_wht=0x7f090090;
		public static final int new_message=0x7f090060;
		public static final int newcity_list=0x7f0900b5;
		public static final int nfc_description1=0x7f09009b;
		public static final int nfc_description2=0x7f09009c;
		public static final int nfc_read=0x7f09009d;
		public static final int nfc_read_method=0x7f09009a;
		public static final int nfc_read_method_description=0x7f090099;
		public static final int no=0x7f09005a;
		public static final int no_netword=0x7f09000f;
		public static final int not_support_nfc=0x7f0900a7;
		public static final int number=0x7f0900e4;
		public static final int number_a=0x7f0900e3;
		public static final int often_city_list=0x7f0900ab;
		public static final int open=0x7f0900d5;
		public static final int original_data=0x7f0900dd;
		public static final int password=0x7f090024;
		public static final int pcontacts_info=0x7f09003a;
		public static final int pcxmppaddfriend_title=0x7f0900bc;
		public static final int pcxmppaddfriend_title_2=0x7f0900bd;
		public static final int pcxmppgroup_title=0x7f0900ba;
		public static final int pcxmppgroup_title_2=0x7f0900bb;
		public static final int pcxmppmyshop_new=0x7f0900b9;
		public static final int pcxmppmyshop_title=0x7f0900b7;
		public static final int pcxmppmyshop_title_2=0x7f0900b8;
		public static final int phone=0x7f09002b;
		public static final int photo_albums_to_select=0x7f090015;
		public static final int please_enter_the_keywords=0x7f09001e;
		public static final int position=0x7f090035;
		public static final int postioning=0x7f0900a9;
		public static final int postioning_selection=0x7f0900b2;
		public static final int postioning_text=0x7f0900aa;
		public static final int prompt=0x7f09004a;
		public static final int recent_new_message=0x7f0900df;
		public static final int recent_time=0x7f0900e0;
		public static final int remark=0x7f090036;
		public static final int remember_password=0x7f090025;
		public static final int reset_btn=0x7f090022;
		public static final int result_content=0x7f0900dc;
		public static final int run_bg_ticker=0x7f09000a;
		public static final int save_checkbox=0x7f090020;
		public static final int search_result=0x7f0900de;
		public static final int serial_number=0x7f0900e1;
		public static final int set_nickname=0x7f090062;
		public static final int share=0x7f0900d3;
		public static final int signature=0x7f09003e;
		public static final int status_online=0x7f090009;
		public static final int str_alert_close_app=0x7f090004;
		public static final int str_btn_goback=0x7f090008;
		public static final int str_exit_cancel=0x7f090007;
		public static final int str_exit_confirm=0x7f090006;
		public static final int str_is_close_app=0x7f090005;
		public static final int str_txt_alert_dialog_phone_num=0x7f0900c7;
		public static final int str_txt_alert_dialog_phone_num_hint=0x7f0900c4;
		public static final int str_txt_alert_dialog_username=0x7f0900c5;
		public static final int str_txt_alert_dialog_username_hint=0x7f0900c6;
		public static final int str_txt_result_c_btn_callphone=0x7f0900c2;
		public static final int str_txt_result_c_btn_savephonenumber=0x7f0900c3;
		public static final int str_txt_result_c_content_label_2_phone=0x7f0900c0;
		public static final int str_txt_result_c_content_label_phone=0x7f0900bf;
		public static final int str_txt_search_from_type_qr=0x7f0900c1;
		public static final int tip_nfc_disabled=0x7f09009f;
		public static final int tip_nfc_enabled=0x7f0900a0;
		public static final int tip_nfc_notfound=0x7f09009e;
		public static final int to_chat=0x7f0900db;
		public static final int to_signature=0x7f09003f;
		public static final int to_signature_end=0x7f090040;
		public static final int umeng_example_home_btn_plus=0x7f0900fa;
		public static final int umeng_socialize_cancel_btn_str=0x7f0900fd;
		public static final int umeng_socialize_content_hint=0x7f0900fc;
		public static final int umeng_socialize_send_btn_str=0x7f0900fe;
		public static final int umeng_socialize_sharetosina=0x7f090101;
		public static final int umeng_socialize_sharetotencent=0x7f090102;
		public static final int umeng_socialize_sina=0x7f090100;
		public static final int umeng_socialize_sms=0x7f0900ff;
		public static final int umeng_socialize_text_add_custom_platform=0x7f0900f9;
		public static final int umeng_socialize_text_douban_key=0x7f0900f5;
		public static final int umeng_socialize_text_qq_key=0x7f0900f2;
		public static final int umeng_socialize_text_qq_zone_key=0x7f0900f3;
		public static final int umeng_socialize_text_renren_key=0x7f0900f4;
		public static final int umeng_socialize_text_sina_key=0x7f0900f1;
		public static final int umeng_socialize_text_tencent_key=0x7f0900ef;
		public static final int umeng_socialize_text_waitting_share=0x7f0900fb;
		public static final int umeng_socialize_text_weixin_circle_key=0x7f0900f7;
		public static final int umeng_socialize_text_weixin_fav_key=0x7f0900f8;
		public static final int umeng_socialize_text_weixin_key=0x7f0900f6;
		public static final int umeng_socialize_text_wenxin_fav=0x7f0900f0;
		public static final int unavailable_login=0x7f090041;
		public static final int unionpay_mode=0x7f0900be;
		public static final int unrecoverable_error=0x7f090048;
		public static final int uploading=0x7f0900da;
		public static final int user_chat=0x7f09001b;
		public static final int user_desc=0x7f090019;
		public static final int user_friend=0x7f09001c;
		public static final int user_friend_add=0x7f09001d;
		public static final int user_name=0x7f090016;
		public static final int user_nickname=0x7f090017;
		public static final int user_sex=0x7f090018;
		public static final int user_time=0x7f09001a;
		public static final int user_top=0x7f090012;
		public static final int username_exist=0x7f090064;
		public static final int username_new_attention=0x7f090066;
		public static final int username_not_attention=0x7f090067;
		public static final int username_not_exist=0x7f090065;
		public static final int username_not_null=0x7f090063;
		public static final int username_pc=0x7f09006b;
		public static final int username_pc_jid=0x7f09006c;
		public static final int username_yes_attention=0x7f090068;
		public static final int username_yes_attention_fom=0x7f09006a;
		public static final int username_yes_attention_to=0x7f090069;
		public static final int xmpp_host=0x7f09006d;
		public static final int xmpp_service_name=0x7f09006e;
		public static final int yes=0x7f090059;
	}

	public static final class style {
		/**
		 * Base application theme, dependent on API level. This theme is replaced
		 * by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
		 */
		public static final int AppBaseTheme=0x7f0d0000;
		/**
		 * Application theme.
		 */
		public static final int AppTheme=0x7f0d0001;
		/**
		 * Custom theme.
		 */
		public static final int CustomTheme=0x7f0d0002;
		public static final int WhiteTheme=0x7f0d0003;
		public static final int WhiteThemeStyle=0x7f0d0004;
		public static final int GrayTheme=0x7f0d0005;
		public static final int BgimgTheme=0x7f0d0006;
		public static final int popwindow_anim_style=0x7f0d0007;
		/**
		 * 标题按钮
		 */
		public static final int title_button=0x7f0d0008;
		public static final int main_tab_bottom=0x7f0d0009;
		public static final int head_style=0x7f0d000a;

		public static final int head_bom_style=0x7f0d000b;
		public static final int my_theme_dialog_alert=0x7f0d000c;

		public static final int dialog_window_title=0x7f0d000d;
	}
}
