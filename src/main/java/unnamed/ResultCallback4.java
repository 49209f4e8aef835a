/*
 * Single-method callback that receives one ResultData result.
 */
package unnamed;

public interface ResultCallback4 {
   void onResult(ResultData result);
}
