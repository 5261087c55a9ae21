/*
 * Coroutine body that renders a text as a CODE_128 barcode image for the invoice screen. invoke
 * builds a fresh instance through create and runs its invokeSuspend at once. invokeSuspend encodes
 * the text, copies the matrix into a bitmap pixel by pixel, and posts the result to the UI thread
 * through SetBarcodeRunnable.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.norrevel.business.activities.ActivityViewInvoice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.norrevel.business.activities.ActivityViewInvoice$generateBarcode$1",
		f = "ActivityViewInvoice.kt",
		l = {},
		m = "invokeSuspend"
)
public final class GenerateBarcodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String barcodeText;
	public final ActivityViewInvoice activity;
	
	public GenerateBarcodeCoroutine(String barcodeText, ActivityViewInvoice activity, Continuation<? super GenerateBarcodeCoroutine> completion) {
		// The arity 2 matches the Function2 contract of a scope plus a continuation.
		super(2, (Continuation) completion);
		this.barcodeText = barcodeText;
		this.activity = activity;
	}
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new GenerateBarcodeCoroutine(this.barcodeText, this.activity, (Continuation) completion);
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
		
		try {
			// The 200 by 50 size is only requested from the writer; the returned matrix's own
			// width and height drive the loops below.
			BitMatrix bitMatrix = multiFormatWriter.encode(this.barcodeText, BarcodeFormat.CODE_128, 200, 50, null);
			// The bitmap matches the matrix size, so every (x, y) read below stays in range.
			Bitmap bitmap = Bitmap.createBitmap(bitMatrix.getWidth(), bitMatrix.getHeight(), Bitmap.Config.RGB_565);
			// Each column x is painted across all rows y, with set modules in black and the rest
			// in white; both loops run once before testing their bound.
			int x = 0;
			
			while (true) {
				int y = 0;
				
				while (true) {
					bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
					if (++y >= bitMatrix.getHeight()) {
						break;
					}
				}
				
				if (++x >= bitMatrix.getWidth()) {
					// The bitmap is posted only after the last column is painted, and
					// runOnUiThread moves the hand-off onto the main thread.
					this.activity.runOnUiThread(new SetBarcodeRunnable(this.activity, bitmap));
					break;
				}
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}
		
		return Unit.INSTANCE;
	}
	
	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((GenerateBarcodeCoroutine) (Continuation) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
