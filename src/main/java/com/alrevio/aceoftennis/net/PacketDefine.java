package com.alrevio.aceoftennis.net;

/**
 * Opcode values sent to and received from the game server; they must match the server exactly.
 */
public class PacketDefine {
    //일반
    public static final int PACKET_CHANGE_LANGUAGE = 13001;    //사용자 언어 변경
    public static final int PACKET_TUTORIAL_SKIP = 13002;    //튜토리얼 스킵
    public static final int PACKET_EXPUP = 13003;                //경험치 업

    public static final int PACKET_SAVE = 13004;    //유저 데이터 저장
    /**
     * Lower than PACKET_SAVE despite being listed after it; values are not in declaration order.
     */
    public static final int PACKET_SAVE_SIGNOUT = 13000;    //유저 저장후 로그아웃
    public static final int PACKET_BOSSTICKET = 13005;    //보스 티켓 사용
    public static final int PACKET_SAVE_ASSET = 10030;              //에셋 변경시

    public static final int PACKET_GET_CARDLIST = 10010;    //게임서버로 부터 카드 리스트 요청
    /**
     * Shares 10012 with PACKET_SET_CARDLIST, so a handler switching on the value cannot tell the
     * two apart.
     */
    public static final int PACKET_FRIEND_PLAYER_LIST = 10012;    //게임서버로 부터 fb 유저 리스트 요청        
    public static final int PACKET_SET_CARDLIST = 10012;    //게임서버에 덱 세팅.
    /**
     * The PACEKT spelling is part of the public name, and renaming it means updating every
     * reference.
     */
    public static final int PACEKT_SELL_TOKEN = 10300;    //게임서버로 부터 덱 판매후 토큰 요청
    public static final int PACEKT_EQUIP_TOKEN = 10400;    //게임서버로 부터 장착후 토큰 요청
    public static final int PACKET_SELL_CARD = 10500;    //게임서버에 카드 판매
    public static final int PACKET_EQUIP_CARD = 11400;    //게임서버에 카드 장착
    public static final int PACKET_UPGRADE_CARD = 10600;    //게임서버에 카드 강화    
    public static final int PACKET_FUSION_CARD = 10700;    //게임서버에 카드 합성
    public static final int PACKET_RANKING_PLAYER_LIST = 10011;    //게임서버로 부터 게임 랭킹 유저 리스트 요청
    /**
     * Sits in the 10000 block next to the card and list requests, not with the other save opcodes.
     */
    public static final int PACKET_TOURNAMENT_SAVE = 10002;

    public static final int PACKET_SET_ACHIEVEMENT = 12011;    //게임서버에 업적 보상 요청
    public static final int PACKET_MAIL_LIST = 10020;    //requset mail

    public static final int PACKET_GET_USERDATA = 10200;    //원격 유저 정보 요청    
    public static final int PACKET_TUTORIAL_INIT = 10100;    //튜토리얼 초기화    



    public static final int PACKET_LOTTERY = 11600;    //로또 카드 뽑기
    public static final int PACKET_GAMESTART = 11510;    //게임 시작
    public static final int PACKET_GAMEEND = 11500;    //게임 종료
    public static final int PACKET_CARD_EXPUP = 11000;    //카드 강화
    public static final int PACKET_LOGIN_SETTING = 11300;    //플레이어 설정
    public static final int PACKET_CHARGE_PRICE = 11200;
    public static final int PACKET_GETITEM = 11100;
    public static final int PACKET_TUTORIAL_STEP = 11800;    //튜토리얼 스탭 진행

    //페이스북
    public static final int PACKET_FACEBOOK_USER = 12400;    //facebook 이용자
    public static final int PACKET_DELETE_GOOGLEDATA = 12300;    //구글 데이터 삭제    
    public static final int PACKET_FACEBOOK_LEADERBOARD = 12500;    //유저 전적(순위 매치전)
    public static final int PACKET_FACEBOOK_FRIEND = 12600;    //친구 추가
    public static final int PACKET_FACEBOOK_UPDATE_SCORE = 12700;    //스코어 변경

    //서버 보상 수령
    public static final int PACKET_RECV_REWARD = 12800;

    //퀘스트 세팅
    public static final int PACKET_SET_QUEST = 12900;

    //유저 전적(챔피언쉽 매치전)
    public static final int PACKET_CHAMPIONSHIP_RANKING_LIST = 12000;    //게임서버에 게임 전적
    /**
     * The championship and multiplayer score and save codes interleave: 12110 and 12112 are
     * championship, 12111 and 12113 are multiplayer.
     */
    public static final int PACKET_CHAMPIONSHIP_SCORE = 12110;
    public static final int PACKET_CHAMPIONSHIP_SAVE = 12112;    //챔피언쉽 save

    public static final int PACKET_FRIEND_INVITE_LIST = 10013;    //초대 가능한 리스트
    //유저 전적(멀티플레이 매치전)
    public static final int PACKET_MULTIPLAY_RANKING_LIST = 12010;    //게임서버에 게임 전적
    public static final int PACKET_MULTIPLAY_SCORE = 12111;
    public static final int PACKET_MULTIPLAY_SAVE = 12113;    //멀티플레이 save


    /**
     * The 12100 to 12105 block alternates three championship entries with three multiplayer
     * entries.
     */
    public static final int PACKET_USER_CHAMPIONSHIP_SCORE=12100;
    public static final int PACKET_USER_CHAMPIONSHIP_SCORE2=12101;
    public static final int PACKET_CHAMPIONSHIP_METADATA=12102;
    public static final int PACKET_USER_MULTIPLAY_SCORE=12103;
    public static final int PACKET_USER_MULTIPLAY_SCORE2 = 12104;
    public static final int PACKET_MULTIPLAY_METADATA=12105;
}
