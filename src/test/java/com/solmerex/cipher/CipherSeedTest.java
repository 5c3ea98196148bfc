package com.solmerex.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alrevio.aceoftennis.page.global.GlobalSaveFile;
import com.solmerex.base.ByteQueue;
import com.solmerex.filemanager.FileManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CipherSeedTest {
	@Test
	public void saveFileIsCipheredAndReadsBack() {
		ByteQueue queue = new ByteQueue(40);
		queue.Add(123456789L);
		queue.Add(7);
		queue.Add("player");
		GlobalSaveFile.Init(new FileManager(RuntimeEnvironment.getApplication()));
		try {
			assertEquals(1, GlobalSaveFile.SaveCipherQueue("save.dat", queue));
			byte[] stored = GlobalSaveFile.LoadByteData("save.dat");
			assertFalse(Arrays.equals(queue.GetBuffer(), Arrays.copyOf(stored, queue.GetBuffer().length)));
			assertArrayEquals(queue.GetBuffer(), GlobalSaveFile.LoadCipherQueue("save.dat").GetBuffer());
		} finally {
			GlobalSaveFile.destroy();
		}
	}
}
