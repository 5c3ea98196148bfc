package tools;

/*********************************************************************************
 ** 설 명: BaseButton이 선택되었을때 발생되는 이벤트를 받기 위한 리스너 인터페이스
 ** 
 *********************************************************************************/

public interface BaseButtonListener  
{	
    /**
     * Called when a BaseButton is selected.
     */
    public void OnButtonClick(BaseButton btn);
}
